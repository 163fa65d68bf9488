/*
 * Gson-parsed payload that pairs a user voucher with an optional list of ad entries.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class VoucherQRCodeModel(
    val AFP_UserVoucher: VoucherDetailModel.UserVoucher,
    val List_ADImg: List<VoucherAD>?,
) {
    /**
     * Every parameter has a default, so keys missing from the JSON keep empty strings or 0.
     * List_ADImg may be null.
     */
    data class VoucherAD(
        @SerializedName("ADImg_Img") val adImg_Img: String = "",
        val ADImg_VideoURL: String = "",
        @SerializedName("ADImg_URL") val adImg_URL: String = "",
        @SerializedName("ADImg_AppURLTarget") val adImg_AppURLTarget: Int = 0,
    )
}
