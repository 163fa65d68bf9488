package com.peldarel.afp.model.response

/**
 * Wraps a single non-null cart under the AFP_Cart property.
 */
data class AddCartModel(
    val AFP_Cart: AfpCart
)
