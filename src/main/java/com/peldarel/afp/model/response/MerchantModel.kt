/*
 * Gson maps a store response's JSON keys onto these properties, combining the store with its
 * vouchers, products, related stores, links and share URLs.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class MerchantModel (
    @SerializedName("Model_ECStore") val model_ECStore: AreaModel.ModelECStore,

    @SerializedName("Model_ECStoreExtType") val model_ECStoreExtType: ECStoreExtType?,
    @SerializedName("JustKaUrl") val justKaUrl: String,
    @SerializedName("List_Voucher") val list_Voucher: List<MineCouponModel.VoucherInfo>,
    @SerializedName("List_Product") val list_Product: List<HotProduct>,
    @SerializedName("List_ECStore") val list_ECStore: List<AreaModel.ModelECStore>,
    @SerializedName("AppShareUrl") val appShareUrl: String,
    val Store_Note: String,
    @SerializedName("List_ECStoreLink") val list_ECStoreLink: List<ECStoreLink>
) {
    data class ECStoreExtType (
        val ECStoreExtType_ECStoreCode: Long,
        val ECStoreExtType_PartnerCode: Long,
        val ECStoreExtType_Type: Int,
        val ECStoreExtType_ExtCode: String
    )
}
