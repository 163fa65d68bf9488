package com.peldarel.afp.model.response

/**
 * Every field is required. List_ECLogistics holds Any, so its items have no declared shape.
 */
data class ShoppingDetailModel(
    val AFP_ECStore: AFPECStore,
    val AFP_Product: AFPProduct,
    val AFP_VoucherData: MineCouponModel.VoucherInfo,
    val Cart_Count: Int,
    val List_Attribute: MutableList<Attribute>,
    val List_ECLogistics: List<Any>,
    val List_ProductImg: MutableList<ProductImg>,
    val SelectMode: Int,
    val AppShareUrl: String,
    val JustKaUrl: String,
    val Store_Note: String,
    val User_Code: Long
)
