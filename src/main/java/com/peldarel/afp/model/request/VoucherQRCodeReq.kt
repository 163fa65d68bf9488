/*
 * Pairs a user code with a voucher QR code string; both are required.
 */
package com.peldarel.afp.model.request

data class VoucherQRCodeReq(
    val User_Code: String,
    var QRCode: String
)
