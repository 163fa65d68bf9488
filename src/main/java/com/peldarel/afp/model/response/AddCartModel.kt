/*
 * Wraps the cart returned under the "AFP_Cart" key.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class AddCartModel(
    @SerializedName("AFP_Cart") val aFP_Cart: AfpCart
)
