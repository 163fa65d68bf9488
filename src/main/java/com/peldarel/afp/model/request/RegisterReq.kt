package com.peldarel.afp.model.request

/**
 * AFPType and AFPAccountCTY default to 1 and 886; only VerifiedInfo may be null.
 */
data class RegisterReq(
    val AFPType:Int = 1,
    val AFPNickName:String,
    val AFPAccountCTY:Int = 886,
    val AFPAccount:String,
    val AFPPassword:String,
    val VerifiedInfo: VerifiedInfoData?
)
