/*
 * Carries the cart's code and ID, both as Long values.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class AfpCart(
    @SerializedName("Cart_Code") val cart_Code: Long,
    @SerializedName("Cart_ID") val cart_ID: Long
)
