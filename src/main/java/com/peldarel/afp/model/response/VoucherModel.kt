/*
 * Holds a voucher response parsed by Gson.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the capitalised JSON keys onto lower-camel properties, and the other fields
 * match their JSON keys by name.
 */
data class VoucherModel(
    @SerializedName("Model_Voucher") val model_Voucher: VoucherDataX,
    val List_UserVoucher: List<VoucherDataX>,
    val SelectMode: Int,
    val Store_Note: String,
    val Cart_Count: Int,
    val User_Code: Long,
    @SerializedName("List_FreeVoucher") val list_FreeVoucher: List<MineCouponModel.VoucherInfo>,
    val isReceive: Boolean = true
)
