package com.peldarel.afp.model.response

/**
 * Mirrors AttrbuteData but carries Travel_Code instead of ECStore_Code.
 */
data class AttrbuteDataX(
    val AttributeValue_Code: Int,
    val AttributeValue_Name: String,
    val Attribute_Code: Int,
    val Attribute_Name: String,
    val Attribute_Type: Int,
    val Travel_Code: Long
)
