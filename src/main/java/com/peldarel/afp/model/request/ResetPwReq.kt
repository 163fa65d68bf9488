/*
 * Password-reset request; its property names double as field keys.
 */
package com.peldarel.afp.model.request

data class ResetPwReq(
    val AFPPassword:String,
    val VerifiedInfo: VerifiedInfoData
)
