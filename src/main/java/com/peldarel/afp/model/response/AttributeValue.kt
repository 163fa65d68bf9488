/*
 * Parsed attribute value carrying a mutable isSelected flag; as a data-class property, toggling it
 * changes equals and hashCode.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class AttributeValue(
    @SerializedName("AttributeValue_AttributeCode") val attributeValue_AttributeCode: Long,
    val AttributeValue_Code: Int,
    val AttributeValue_Count: Int,
    val AttributeValue_ShowName: String,
    var isSelected: Boolean = false
)
