/*
 * Request body for adding a product to a cart: a user code, a nested search key, the cart line
 * details and a store note.
 */
package com.peldarel.afp.model.request

data class AddCartReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val AFP_Cart: AFPCart,
    val SelectMode: Int = 1,
    val Store_Note: String
) {
    data class SearchData(
        val Cart_Code: Long = 0
    )

    /**
     * Every numeric code defaults to 0, but the attribute and user-defined names and the quantity
     * must always be given.
     */
    data class AFPCart(
        val Cart_Code: Long = 0,
        val Cart_ECStoreCode: Long = 0,
        val Cart_ProductCode: Long = 0,
        val Cart_AttributeValueCode: String,
        val Cart_AttributeValueName: String,
        val Cart_UserDefineCode: Long = 0,
        val Cart_UserDefineName: String,
        val Cart_Quantity: Int
    )
}
