package com.peldarel.afp.model.request

import com.peldarel.afp.model.response.ShoppingCartModel

/**
 * SelectMode is the only var here, defaulting to 4; List_Cart may be null.
 */
data class ShoppingCartReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val AFP_Cart: AfpCart,
    var SelectMode: Int = 4,
    val List_Cart: List<ShoppingCartModel.Cart>?,
    val Store_Note: String
) {

    data class SearchData(
        val Cart_Code: Long = 0
    )

    data class AfpCart(
        val Cart_ID:Long = 0
    )
}
