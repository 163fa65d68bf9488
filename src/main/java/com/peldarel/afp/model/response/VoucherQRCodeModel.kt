package com.peldarel.afp.model.response

/**
 * List_ADImg may be null, and each ad field defaults to an empty string or zero.
 */
data class VoucherQRCodeModel(
    val AFP_UserVoucher: VoucherDetailModel.UserVoucher,
    val List_ADImg: List<VoucherAD>?,
) {
    data class VoucherAD(
        val ADImg_Img: String = "",
        val ADImg_VideoURL: String = "",
        val ADImg_URL: String = "",
        val ADImg_AppURLTarget: Int = 0,
    )
}
