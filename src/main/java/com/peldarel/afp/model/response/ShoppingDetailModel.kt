/*
 * Gson fills this with a product's detail response: store, product, voucher, attributes, images,
 * cart count and share links, reusing Attribute and VoucherInfo types used elsewhere.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName, such as SelectMode, Store_Note and User_Code, rely on their exact
 * names as JSON keys; List_ECLogistics is typed Any, so Gson gives its elements only generic maps,
 * lists or primitives.
 */
data class ShoppingDetailModel(
    @SerializedName("AFP_ECStore") val aFP_ECStore: AFPECStore,
    @SerializedName("AFP_Product") val aFP_Product: AFPProduct,
    @SerializedName("AFP_VoucherData") val aFP_VoucherData: MineCouponModel.VoucherInfo,
    @SerializedName("Cart_Count") val cart_Count: Int,
    @SerializedName("List_Attribute") val list_Attribute: MutableList<Attribute>,
    val List_ECLogistics: List<Any>,
    @SerializedName("List_ProductImg") val list_ProductImg: MutableList<ProductImg>,
    val SelectMode: Int,
    @SerializedName("AppShareUrl") val appShareUrl: String,
    @SerializedName("JustKaUrl") val justKaUrl: String,
    val Store_Note: String,
    val User_Code: Long
)
