/*
 * Request body combining search data, user id, a paging model, store note and SelectMode, each
 * written by Gson under its @SerializedName key.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

/**
 * device is sent as Store_Note and cacheType as SelectMode; neither has a default.
 */
data class ShoppingReq(
    @SerializedName("SearchModel") val query_SearchData: SearchData,
    @SerializedName("User_Code") val query_UserId: String,
    @SerializedName("Model_BasePage") val model_BasePage: ModelBasePage,
    @SerializedName("Store_Note") val device: String,
    @SerializedName("SelectMode") val cacheType:Int
) {

    /**
     * Both code fields have fixed non-zero defaults; timeStamp is sent as Cart_Code and defaults
     * to 0.
     */
    data class SearchData(
        val IndexVoucher_Code: Long = 1111114L,
        val IndexChannel_Code: Long = 31000001L,
        @SerializedName("Cart_Code") val timeStamp:Long = 0
    )

    /**
     * model_Page starts at 1 and is a var, so it can change on an existing instance.
     */
    data class ModelBasePage(
        @SerializedName("Model_Page") var model_Page: Int = 1
    )
}
