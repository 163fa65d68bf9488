/*
 * Coupon request with two independent SelectMode values: the outer one defaults to 4, the nested
 * one has no default.
 */
package com.peldarel.afp.model.request

data class MineCouponReq(
    val SearchModel: SearchData,
    val User_Code: String,
    val SelectMode: Int = 4
) {
    data class SearchData(val SelectMode: Int)
}
