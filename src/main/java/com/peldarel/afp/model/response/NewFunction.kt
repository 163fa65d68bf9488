/*
 * Gson maps a category's name, code and function list from JSON; only the code can be reassigned.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class NewFunction(
    @SerializedName("CategaryName") val categaryName: String, @SerializedName("CategaryCode") var categaryCode: Int, @SerializedName("Model_Function") val model_Function: List<Function>
)
