package com.peldarel.afp.model.response

import com.peldarel.afp.model.request.VerifiedInfoData

/**
 * IsExist is mutable; changing it alters equality and hash code.
 */
data class VerifiedInfoModel(
    val VerifiedInfo: VerifiedInfoData,
    var IsExist: Boolean
)
