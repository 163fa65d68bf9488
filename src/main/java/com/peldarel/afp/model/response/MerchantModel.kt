package com.peldarel.afp.model.response

/**
 * Only Model_ECStoreExtType may be null; every other field, including each list, must be present
 * when a merchant is built.
 */
data class MerchantModel (
    val Model_ECStore: AreaModel.ModelECStore,

    val Model_ECStoreExtType: ECStoreExtType?,
    val JustKaUrl: String,
    val List_Voucher: List<MineCouponModel.VoucherInfo>,
    val List_Product: List<HotProduct>,
    val List_ECStore: List<AreaModel.ModelECStore>,
    val AppShareUrl: String,
    val Store_Note: String,
    val List_ECStoreLink: List<ECStoreLink>
) {
    data class ECStoreExtType (
        val ECStoreExtType_ECStoreCode: Long,
        val ECStoreExtType_PartnerCode: Long,
        val ECStoreExtType_Type: Int,
        val ECStoreExtType_ExtCode: String
    )
}
