/*
 * Request pairing a QRCode string with a StoreInfo string, both required.
 */
package com.peldarel.afp.model.request

data class ScanReq(
    val QRCode:String,
    val StoreInfo:String
)
