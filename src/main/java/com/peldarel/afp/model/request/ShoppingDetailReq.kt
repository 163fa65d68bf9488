/*
 * Request body for a shopping detail call; with no @SerializedName, property names are the JSON
 * keys.
 */
package com.peldarel.afp.model.request

data class ShoppingDetailReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val Cart_Count: Int,
    val Store_Note: String,
) {
    /**
     * Cart_Code defaults to 0.
     */
    data class SearchData(
        val Product_Code: Long,
        val UserDefine_Code: Long,
        val Cart_Code: Long = 0
    )
}
