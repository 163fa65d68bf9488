/*
 * Minimal request with a nullable user code and a SelectMode defaulting to 10.
 */
package com.peldarel.afp.model.request

data class BaseReq(
    val User_Code: String?,
    val SelectMode: Int = 10
)
