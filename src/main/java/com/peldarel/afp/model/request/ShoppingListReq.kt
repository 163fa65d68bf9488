/*
 * Request body for a shopping list call, sending user, search criteria and store note under the
 * key names set by @SerializedName.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class ShoppingListReq(
    @SerializedName("User_Code") val userId: String,
    @SerializedName("SearchModel") val search_Data: SearchData,
    @SerializedName("Store_Note") val storeCode: String
) {
    /**
     * sortType and page_Index both default to 0; page_Index goes out under Cart_Code.
     */
    data class SearchData(
        @SerializedName("UserDefine_Code") val category_ID: Long,
        @SerializedName("AttributeValue_Code") val attributeList: List<String>,
        @SerializedName("Sort_Mode") val sortType: Int = 0,
        @SerializedName("Cart_Code") val page_Index: Long = 0
    )
}
