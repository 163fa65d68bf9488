package com.peldarel.afp.model.request

data class ShoppingListReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val Store_Note: String
) {
    /**
     * Sort_Mode and Cart_Code default to 0; AttributeValue_Code cannot be null.
     */
    data class SearchData(
        val UserDefine_Code: Long,
        val AttributeValue_Code: List<String>,
        val Sort_Mode: Int = 0,
        val Cart_Code: Long = 0
    )
}
