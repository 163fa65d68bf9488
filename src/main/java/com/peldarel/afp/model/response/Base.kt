/*
 * Common response status: Gson maps Rtn_State and Rtn_Message to lowercase-first properties, and
 * Rtn_Param by name.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class Base(
    @SerializedName("Rtn_State") val rtn_State: Int = 0,
    val Rtn_Param: String,
    @SerializedName("Rtn_Message") val rtn_Message: String
)
