/*
 * Gson reads a coupon lookup response made of voucher groups and three filter lists, all of which
 * reuse MineCouponModel.FilterType.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class FindCouponModel(
    @SerializedName("List_Voucher") val list_Voucher: List<Voucher>,
    @SerializedName("List_UsedType") val list_UsedType: List<MineCouponModel.FilterType>,
    @SerializedName("List_ShowType") val list_ShowType: List<MineCouponModel.FilterType>,
    @SerializedName("List_VoucherType") val list_VoucherType: List<MineCouponModel.FilterType>
) {
    data class Voucher(
        val UserDefine_ChannelID: Int,
        @SerializedName("UserDefine_Code") val userDefine_Code:Long,
        @SerializedName("UserDefine_Name") val userDefine_Name:String,
        @SerializedName("VoucherData") val voucherData : ArrayList<MineCouponModel.VoucherInfo>
    )
}
