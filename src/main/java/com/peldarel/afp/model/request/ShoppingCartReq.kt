/*
 * Request body for a shopping-cart call, serialized by Gson; annotated properties go out under
 * their @SerializedName keys, the others under their own names.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName
import com.peldarel.afp.model.response.ShoppingCartModel

/**
 * SelectMode is a var defaulting to 4, so it can change after construction; List_Cart may be null.
 */
data class ShoppingCartReq(
    @SerializedName("User_Code") val userId: String,
    val SearchModel: SearchData,
    @SerializedName("AFP_Cart") val afpCart: AfpCart,
    var SelectMode: Int = 4,
    val List_Cart: List<ShoppingCartModel.Cart>?,
    val Store_Note: String
) {

    /**
     * storeChgTime is sent as Cart_Code and defaults to 0.
     */
    data class SearchData(
        @SerializedName("Cart_Code") val storeChgTime: Long = 0
    )

    data class AfpCart(
        val Cart_ID:Long = 0
    )
}
