package com.peldarel.afp.model.request

data class HomeReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val Store_Note: String
) {
    /**
     * Area and travel codes must be given; delivery and channel codes have defaults.
     */
    data class SearchData(
        val IndexArea_Code: Int,
        val IndexTravel_Code: Int,
        val IndexDelivery_Code: Int = 300001,
        val IndexChannel_Code: Int = 10000001
    )
}
