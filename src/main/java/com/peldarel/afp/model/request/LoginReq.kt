/*
 * Request body with a required account and an optional password that defaults to null.
 */
package com.peldarel.afp.model.request

data class LoginReq(
    val AFPAccount: String,
    val AFPPassword: String? = null,
)
