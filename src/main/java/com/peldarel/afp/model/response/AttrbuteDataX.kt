/*
 * Describes one attribute and its chosen value, with the same shape as AttrbuteData but tied to a
 * Travel_Code.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only attributeValue_Name carries an explicit key, "AttributeValue_Name"; the other properties
 * keep their own names.
 */
data class AttrbuteDataX(
    val AttributeValue_Code: Int,
    @SerializedName("AttributeValue_Name") val attributeValue_Name: String,
    val Attribute_Code: Int,
    val Attribute_Name: String,
    val Attribute_Type: Int,
    val Travel_Code: Long
)
