/*
 * Describes one attribute and its chosen value, tied to an ECStore_Code.
 */
package com.peldarel.afp.model.response

data class AttrbuteData(
    val AttributeValue_Code: Int,
    val AttributeValue_Name: String,
    val Attribute_Code: Int,
    val Attribute_Name: String,
    val Attribute_Type: Int,
    val ECStore_Code: Long
)
