package com.peldarel.afp.model.response

/**
 * equals compares every field, so entries sharing a Function_Code can still be unequal.
 */
data class Function(
    val Function_Code: Long,
    val Function_ID: Int,
    val Function_Icon: String,
    val Function_IsOther: Int,
    val Function_IsTop: Int,
    val Function_Name: String,
    val Function_Sort: Int,
    val Function_URL: String,
    val Function_IsActive: Int,
    val Function_CategaryCode: Int,
    val Function_AppURLTarget: Int
)
