/*
 * Verification code request; action 2 and mode 12 apply unless the caller passes others.
 */
package com.peldarel.afp.model.request

data class VerificationCodeReq(
    val User_Code: String? = null,
    val VerifiedAction: Int = 2,
    val SelectMode: Int = 12,
    val VerifiedInfo: VerifiedInfoData?
)
