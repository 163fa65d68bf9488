package com.peldarel.afp.model.response

/**
 * Both identifiers are Long, so storing them as Int could overflow.
 */
data class AfpCart(
    val Cart_Code: Long,
    val Cart_ID: Long
)
