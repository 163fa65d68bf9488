/*
 * Holds a voucher detail response that pairs the voucher info with the user's copy of it, a store
 * list that may be null, and sharing data.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class VoucherDetailModel(
    val AFP_Voucher: MineCouponModel.VoucherInfo,
    val AFP_UserVoucher: UserVoucher,
    val List_ECStore: List<AreaModel.ModelECStore>?,
    val UUID: String = "",
    @SerializedName("AppShareUrl") val appShareUrl: String = ""
) {
    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
     * these values for keys missing from the JSON; for example, userVoucher_UsedState stays 2.
     */
    data class UserVoucher(
        @SerializedName("UserVoucher_QRCode") val userVoucher_QRCode: String = "",
        val UserVoucher_ReceiveDate: String = "",
        val UserVoucher_UsedECStore: String = "",
        @SerializedName("UserVoucher_UsedState") val userVoucher_UsedState: Int = 2,
        @SerializedName("VoucherUsedMessage") val voucherUsedMessage: String = "",
        @SerializedName("Voucher_Name") val voucher_Name: String = ""
    )

}
