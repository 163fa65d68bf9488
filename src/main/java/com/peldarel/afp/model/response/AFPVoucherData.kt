/*
 * Holds one voucher's fields: identity, name, point cost, frequency and usage dates. Untyped Any
 * fields accept any value shape, and AttrbuteData here is a List<Any>, not the typed attribute
 * class.
 */
package com.peldarel.afp.model.response

data class AFPVoucherData(
    val AttrbuteData: List<Any>,
    val Company_Code: Int,
    val Company_ShowName: Any,
    val ECStore_Code: Any,
    val UserDefine_Code: Int,
    val Voucher_Code: Long,
    val Voucher_FreqName: String,
    val Voucher_Image: Any,
    val Voucher_IsFreq: Int,
    val Voucher_Name: String,
    val Voucher_Point: Int,
    val Voucher_ShowType: Any,
    val Voucher_UsedOffDate: String,
    val Voucher_UsedOnDate: String
)
