/*
 * Registration payload: Gson writes the annotated fields under their SerializedName keys, while
 * AFPType and AFPAccountCTY keep their own names and default to 1 and 886.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class RegisterReq(
    val AFPType:Int = 1,
    @SerializedName("AFPNickName") val nickname:String,
    val AFPAccountCTY:Int = 886,
    @SerializedName("AFPAccount") val account:String,
    @SerializedName("AFPPassword") val password:String,
    @SerializedName("VerifiedInfo") val verifiedInfo: VerifiedInfoData?
)
