package com.peldarel.afp.model.response

/**
 * isSelected is the only mutable field and starts false; it takes part in equals and hashCode, so
 * toggling it changes equality.
 */
data class AttributeValue(
    val AttributeValue_AttributeCode: Long,
    val AttributeValue_Code: Int,
    val AttributeValue_Count: Int,
    val AttributeValue_ShowName: String,
    var isSelected: Boolean = false
)
