/*
 * Request body with a voucher activity code; SelectMode defaults to 1.
 */
package com.peldarel.afp.model.request

data class CouponAddReq(
    val Voucher_ActivityCode: String,   // 領取優惠券 API 需要這個『ActivityCode』
    val User_Code: String,
    val SelectMode: Int = 1
)
