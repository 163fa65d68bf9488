/*
 * Request covering a list of Long voucher codes; SelectMode defaults to 1.
 */
package com.peldarel.afp.model.request

data class ScannerListVoucherReq(
    val SelectMode:Int =1,
    val User_Code:String,
    val List_VoucherCode:List<Long>
)
