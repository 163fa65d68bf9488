/*
 * Verification phone, check value and code, nested in VerificationCodeReq; the phone defaults to
 * empty and the rest to null.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifiedInfoData(
    @SerializedName("VerifiedPhone") var verifiedPhone: String = "",
    var CheckValue: String? = null,
    @SerializedName("VerifiedCode") var verifiedCode: String? = null
)
    : Serializable
