package com.peldarel.afp.model.response

/**
 * Each attribute carries its own list of selectable values, which may be empty.
 */
data class Attribute(
    val Attribute_Code: Int,
    val Attribute_ID: Int,
    val Attribute_ShowName: String,
    val List_AttributeValue: List<AttributeValue>
)
