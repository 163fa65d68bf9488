package com.peldarel.afp.model.response

/**
 * Only List_ECStore may be null.
 */
data class VoucherDetailModel(
    val AFP_Voucher: MineCouponModel.VoucherInfo,
    val AFP_UserVoucher: UserVoucher,
    val List_ECStore: List<AreaModel.ModelECStore>?,
    val UUID: String = "",
    val AppShareUrl: String = ""
) {
    /**
     * Every field has a default, so UserVoucher() gives empty strings and UserVoucher_UsedState 2.
     */
    data class UserVoucher(
        val UserVoucher_QRCode: String = "",
        val UserVoucher_ReceiveDate: String = "",
        val UserVoucher_UsedECStore: String = "",
        val UserVoucher_UsedState: Int = 2,
        val VoucherUsedMessage: String = "",
        val Voucher_Name: String = ""
    )

}
