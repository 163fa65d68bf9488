/*
 * Carries one voucher record read from a JSON response (its company, points, usage dates, store
 * and user-voucher codes), with Gson reading the annotated properties from the keys given in their
 * annotations.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only the frequency flag, frequency name and QR code are var, so just these three can be changed
 * after parsing.
 */
data class VoucherDataX(
    val AttrbuteData: List<Any>,
    val Company_Code: Long,
    val Company_ShowName: String,
    val VoucherUsedType: String?,
    val UserDefine_Code: Long,
    @SerializedName("Voucher_Code") val voucher_Code: Long,
    val Voucher_Image: String,
    @SerializedName("Voucher_IsFreq") var voucher_IsFreq: Int,
    @SerializedName("Voucher_FreqName") var voucher_FreqName: String,
    val Voucher_Name: String,
    val Voucher_ShowType: Int,
    val Voucher_ShowTypeName: String,
    val Voucher_Point: Int,
    val Voucher_UsedOffDate: String,
    val Voucher_UsedOnDate: String,
    val ECStore_Code: Long,
    @SerializedName("Voucher_UserVoucherCode") val voucher_UserVoucherCode: Long,
    var UserVoucher_QRCode: String
)
