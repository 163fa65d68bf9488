package com.peldarel.afp.model.response

/**
 * Property names double as the JSON keys, so renaming any of them breaks parsing of the response.
 */
data class ShoppingModel(
    val ADImg_Activity: List<ADImg>,
    val ADImg_Top: List<ADImg>,
    val List_Function: List<Function>,
    val List_HotProduct: List<HotProduct>,
    val List_ProductData: List<ProductData>,
    val List_VoucherData: List<VoucherData>,
    val SelectMode: Int,
    val Store_Note: String,
    val User_Code: Long,
    val Model_BaseResponse: ModelBaseResponse
)
