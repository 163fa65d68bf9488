/*
 * Coupon request for a user and QR code; SelectMode defaults to 4.
 */
package com.peldarel.afp.model.request

class ScannerCouponReq(
   val User_Code:String,
   val SelectMode:Int = 4,
   val QRCode:String
)
