package com.peldarel.afp.model.request

data class ShoppingReq(
    val SearchModel: SearchData,
    val User_Code: String,
    val Model_BasePage: ModelBasePage,
    val Store_Note: String,
    val SelectMode:Int
) {

    /**
     * Any field left out takes the fixed default shown, with Cart_Code 0.
     */
    data class SearchData(
        val IndexVoucher_Code: Long = 1111114L,
        val IndexChannel_Code: Long = 31000001L,
        val Cart_Code:Long = 0
    )

    /**
     * Model_Page starts at 1 and can be changed after construction.
     */
    data class ModelBasePage(
        var Model_Page: Int = 1
    )
}
