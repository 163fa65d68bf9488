/*
 * Groups vouchers under one channel ID, code and name; only isSelected has a default, false.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class VoucherData(
    @SerializedName("UserDefine_ChannelID") val userDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    @SerializedName("UserDefine_Name") val userDefine_Name: String,
    var VoucherData: List<MineCouponModel.VoucherInfo>,
    var isSelected: Boolean = false
)
