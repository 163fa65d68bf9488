/*
 * Models a shopping cart response read with Gson: the top-level class carries the cart rows,
 * product attributes, store note and counts, and GroupCart pairs a list of Cart rows with an edit
 * flag and a list of selected rows.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName are matched to JSON keys by their own names, so renaming one
 * changes which key Gson reads.
 */
data class ShoppingCartModel(
    val AFP_Cart: Cart,
    val Cart_Count: Int,
    @SerializedName("List_Cart") val list_Cart: List<Cart>,
    val List_ProdAttr: List<ProdAttr>,
    val SelectMode: Int,
    val Store_Note: String,
    val User_Code: String,
    @SerializedName("List_PriceChange") val list_PriceChange: String?,
    val Product_IsBuy:Int
){
    /**
     * Cart_Quantity is the only var here, so a row's quantity can change in place while its other
     * fields stay fixed.
     */
    data class Cart(
        val Cart_Amount: Int,
        val Cart_AttributeValueCode: String,
        val Cart_AttributeValueName: String,
        val Cart_Code: Long,
        @SerializedName("Cart_ECStoreCode") val cart_ECStoreCode: Long,
        val Cart_ECStoreName: String,
        @SerializedName("Cart_ID") val cart_ID: Long,
        val Cart_InsertDate: String,
        val Cart_OrderState: Int,
        val Cart_ProductCode: Long,
        var Cart_Quantity: Int,
        val Cart_State: Int,
        val Cart_UserDefineCode: Long,
        val Cart_UserDefineName: String,
        val Cart_UserInfoCode: Long,
        val Show_ProductDiscountCoin: Int,
        val Show_ProductImg: String,
        val Show_ProductName: String,
        val Cart_ProductState: Int
    )

    data class ProdAttr(
        val ProdAttr_AttributeCode: Int,
        val ProdAttr_AttributeName: String,
        val ProdAttr_AttributeType: Int,
        val ProdAttr_AttributeValueCode: Int,
        val ProdAttr_AttributeValueName: String,
        val ProdAttr_ProductCode: Long
    )

    /**
     * When built through the constructor defaults, isEdit starts false and selectedCart starts as
     * an empty mutable list.
     */
    data class GroupCart(
        var isEdit:Boolean = false,
        @SerializedName("List_Cart") var list_Cart:List<Cart>,
        var selectedCart : MutableList<Cart> = arrayListOf()
    )

}
