/*
 * Holds a parsed shopping response: ad image, function, product, hot product and voucher lists,
 * with mode, note, user code and the base response.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties such as List_HotProduct and SelectMode map to JSON keys spelled exactly
 * as their names.
 */
data class ShoppingModel(
    @SerializedName("ADImg_Activity") val aDImg_Activity: List<ADImg>,
    @SerializedName("ADImg_Top") val aDImg_Top: List<ADImg>,
    @SerializedName("List_Function") val list_Function: List<Function>,
    val List_HotProduct: List<HotProduct>,
    @SerializedName("List_ProductData") val list_ProductData: List<ProductData>,
    @SerializedName("List_VoucherData") val list_VoucherData: List<VoucherData>,
    val SelectMode: Int,
    val Store_Note: String,
    val User_Code: Long,
    @SerializedName("Model_BaseResponse") val model_BaseResponse: ModelBaseResponse
)
