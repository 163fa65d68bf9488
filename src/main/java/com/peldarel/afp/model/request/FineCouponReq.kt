package com.peldarel.afp.model.request

/**
 * Only SearchModel and User_Code are required; SelectMode defaults to 4.
 */
data class FineCouponReq(
    val SearchModel: SearchData,
    val User_Code: String,
    val SelectMode: Int = 4
) {
    data class SearchData(
        val VouChannel_Code: Int = 1111111
    )
}
