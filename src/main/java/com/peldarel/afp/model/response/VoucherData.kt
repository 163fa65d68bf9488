package com.peldarel.afp.model.response

/**
 * isSelected defaults to false, yet still takes part in equality and hashing.
 */
data class VoucherData(
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    val UserDefine_Name: String,
    var VoucherData: List<MineCouponModel.VoucherInfo>,
    var isSelected: Boolean = false
)
