package com.peldarel.afp.model.response

/**
 * No field has a default, so every value must be supplied.
 */
data class ShoppingListModel(
    val Cart_Count: Int,
    val List_Attribute: MutableList<Attribute>,
    val List_Product: MutableList<HotProduct>,
    val List_UserDefine: MutableList<UserDefine>,
    val UpUserDefineName: String,
    val SelectMode: Int,
    val Store_Note: String,
    val User_Code: Long
)
