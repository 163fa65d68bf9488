/*
 * Gson-parsed attribute with its value list; annotated properties read the capitalized key named
 * in @SerializedName.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class Attribute(
    val Attribute_Code: Int,
    val Attribute_ID: Int,
    @SerializedName("Attribute_ShowName") val attribute_ShowName: String,
    @SerializedName("List_AttributeValue") val list_AttributeValue: List<AttributeValue>
)
