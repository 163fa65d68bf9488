package com.peldarel.afp.model.response

/**
 * isReceive defaults to true when the constructor is called without it.
 */
data class VoucherModel(
    val Model_Voucher: VoucherDataX,
    val List_UserVoucher: List<VoucherDataX>,
    val SelectMode: Int,
    val Store_Note: String,
    val Cart_Count: Int,
    val User_Code: Long,
    val List_FreeVoucher: List<MineCouponModel.VoucherInfo>,
    val isReceive: Boolean = true
)
