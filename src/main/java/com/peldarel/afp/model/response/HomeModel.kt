/*
 * Carries a home response that Gson parses into several typed lists, point and voucher counts, and
 * text fields, with some JSON keys renamed into lower-case properties.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only list_Voucher, list_DeliveryData and UserName are declared nullable, and AlertStatus is the
 * only var, with a declared default of false.
 */
data class HomeModel(
    val ADImg_Top: List<ADImg>,
    val ADImg_Top2: List<ADImg>,
    val ADImg_Top3: List<ADImg>,
    val ADImg_Activity: List<ADImg>,
    val ADImg_Theme: List<ADImg>,
    val ADImg_Approach: List<ADImg>,
    val List_AreaData: List<AreaData>,
    val List_Function: List<Function>,
    val List_TravelData: List<TravelData>,
    val List_ProductData: List<ProductData>,
    @SerializedName("List_Voucher") val list_Voucher: List<VoucherData>?,
    @SerializedName("List_DeliveryData") val list_DeliveryData: List<AreaData>?,
    val TotalPoint: Int,
    val VoucherCount: Int,
    val UserName: String?,
    val Store_Note: String,
    val JustKaUrl: String,
    var AlertStatus: Boolean = false,
)
