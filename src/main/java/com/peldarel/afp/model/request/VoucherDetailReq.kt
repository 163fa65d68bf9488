/*
 * Voucher detail request with SelectMode 4 by default; the nested SearchData names the voucher by
 * two codes.
 */
package com.peldarel.afp.model.request

data class VoucherDetailReq(
    val SelectMode: Int = 4,
    val User_Code: String,
    var SearchModel: SearchData
) {
    data class SearchData(
        var Voucher_Code: Long,
        var UserVoucher_Code: Long
    )
}
