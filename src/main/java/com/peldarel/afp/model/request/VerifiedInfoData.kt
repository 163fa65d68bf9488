package com.peldarel.afp.model.request

import java.io.Serializable

/**
 * VerifiedPhone is never null and defaults to empty. The other two fields start as null.
 */
data class VerifiedInfoData(
    var VerifiedPhone: String = "",
    var CheckValue: String? = null,
    var VerifiedCode: String? = null
)
    : Serializable
