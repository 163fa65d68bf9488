/*
 * Third-party login request; Mode defaults to 1, and every other field is required.
 */
package com.peldarel.afp.model.request

data class ThirdLoginReq(
    val Mode: Int = 1,
    val Account: String,
    val NickName: String,
    val Token: String,
    val JsonData: String
)
