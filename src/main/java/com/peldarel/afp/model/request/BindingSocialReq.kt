/*
 * Request with a user code, mode, token and JSON string, where SelectMode defaults to 10.
 */
package com.peldarel.afp.model.request

data class BindingSocialReq(
    val User_Code: String,
    val SelectMode: Int = 10,
    val Mode: Int,
    val Token: String,
    val JsonData: String
)
