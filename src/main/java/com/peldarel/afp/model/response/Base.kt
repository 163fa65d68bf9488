package com.peldarel.afp.model.response

/**
 * Only Rtn_State has a default, 0; the other fields must always be supplied.
 */
data class Base(
    val Rtn_State: Int = 0,
    val Rtn_Param: String,
    val Rtn_Message: String
)
