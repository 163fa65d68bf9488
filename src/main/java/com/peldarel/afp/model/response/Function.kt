/*
 * Gson reads one function entry into this model: code, icon, name, URL, sort order and integer
 * flags.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Inside this package the name resolves to this class rather than kotlin.Function; Function_ID and
 * Function_IsOther bind to JSON keys spelled exactly as the properties.
 */
data class Function(
    @SerializedName("Function_Code") val function_Code: Long,
    val Function_ID: Int,
    @SerializedName("Function_Icon") val function_Icon: String,
    val Function_IsOther: Int,
    @SerializedName("Function_IsTop") val function_IsTop: Int,
    @SerializedName("Function_Name") val function_Name: String,
    @SerializedName("Function_Sort") val function_Sort: Int,
    @SerializedName("Function_URL") val function_URL: String,
    @SerializedName("Function_IsActive") val function_IsActive: Int,
    @SerializedName("Function_CategaryCode") val function_CategaryCode: Int,
    @SerializedName("Function_AppURLTarget") val function_AppURLTarget: Int
)
