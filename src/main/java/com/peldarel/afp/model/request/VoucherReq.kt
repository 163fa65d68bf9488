/*
 * Voucher request with SelectMode 1 by default; every other field must be given.
 */
package com.peldarel.afp.model.request

data class VoucherReq(
    val SelectMode: Int = 1,
    val User_Code: String,
    val Voucher_Code: Long,
    val Voucher_ActivityCode: Long,
    val Store_Note: String
)
