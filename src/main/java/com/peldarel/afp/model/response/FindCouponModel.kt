package com.peldarel.afp.model.response

data class FindCouponModel(
    val List_Voucher: List<Voucher>,
    val List_UsedType: List<MineCouponModel.FilterType>,
    val List_ShowType: List<MineCouponModel.FilterType>,
    val List_VoucherType: List<MineCouponModel.FilterType>
) {
    /**
     * copy() is shallow, so copies share one mutable VoucherData list.
     */
    data class Voucher(
        val UserDefine_ChannelID: Int,
        val UserDefine_Code:Long,
        val UserDefine_Name:String,
        val VoucherData : ArrayList<MineCouponModel.VoucherInfo>
    )
}
