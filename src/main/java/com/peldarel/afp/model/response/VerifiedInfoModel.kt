/*
 * Gson maps the VerifiedInfo and IsExist JSON keys onto a request-side data object and a mutable
 * flag.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import com.peldarel.afp.model.request.VerifiedInfoData

data class VerifiedInfoModel(
    @SerializedName("VerifiedInfo") val verifiedInfo: VerifiedInfoData,
    @SerializedName("IsExist") var isExist: Boolean
)
