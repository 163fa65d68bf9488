/*
 * Single-voucher request with voucher and activity codes; SelectMode defaults to 1.
 */
package com.peldarel.afp.model.request

data class ScannerOneVoucherReq(
    val SelectMode:Int =1,
    val User_Code:String,
    val VoucherCode:Long,
    val Voucher_ActivityCode:Long,
    val Store_Note:String
)
