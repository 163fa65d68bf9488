/*
 * Coupon search request; User_ID is sent as User_Code, and SelectMode defaults to 4.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class FineCouponReq(
    val SearchModel: SearchData,
    @SerializedName("User_Code") val User_ID: String,
    val SelectMode: Int = 4
) {
    data class SearchData(
        val VouChannel_Code: Int = 1111111
    )
}
