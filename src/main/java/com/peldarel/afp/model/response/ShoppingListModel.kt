/*
 * Gson fills this with a product listing response: the cart count, attributes, HotProduct items
 * and the user-defined category entries.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * It has the same Cart_Count, List_Attribute, SelectMode, Store_Note and User_Code keys as
 * ShoppingDetailModel.
 */
data class ShoppingListModel(
    @SerializedName("Cart_Count") val cart_Count: Int,
    @SerializedName("List_Attribute") val list_Attribute: MutableList<Attribute>,
    @SerializedName("List_Product") val list_Product: MutableList<HotProduct>,
    @SerializedName("List_UserDefine") val list_UserDefine: MutableList<UserDefine>,
    @SerializedName("UpUserDefineName") val upUserDefineName: String,
    val SelectMode: Int,
    val Store_Note: String,
    val User_Code: Long
)
