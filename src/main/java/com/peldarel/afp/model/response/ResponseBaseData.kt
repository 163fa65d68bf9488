/*
 * Status envelope mapping the JSON keys Success and Message onto lowercase Kotlin properties.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class ResponseBaseData(
    @SerializedName("Success") val success: Int,
    @SerializedName("Message") val message: String
)
