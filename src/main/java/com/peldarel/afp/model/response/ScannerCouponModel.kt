package com.peldarel.afp.model.response

/**
 * Both voucher lists reuse VoucherInfo. In the store model only ECStore_Code has no default, and
 * ECStore_Logo may be null.
 */
data class ScannerCouponModel(
    val Model_ECStore: ModelECStore,
    val List_FreeVoucher: MutableList<MineCouponModel.VoucherInfo>,
    val List_PointVoucher: MutableList<MineCouponModel.VoucherInfo>
) {
    /**
     * 店铺 Model_ECStore
     */
    data class ModelECStore(
        var ECStore_Code: Long,
        var ECStore_ShowName: String = "",
        var ECStore_Logo: String? = "",
        var ECStore_TypeName: String = "",
    )

}
