/*
 * Gson fills this model from a scan response: one store record plus two voucher lists, free and
 * point, which share the VoucherInfo type from MineCouponModel.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * ModelECStore has no SerializedName annotations, so its JSON keys must match the property names
 * exactly.
 */
data class ScannerCouponModel(
    @SerializedName("Model_ECStore") val model_ECStore: ModelECStore,
    @SerializedName("List_FreeVoucher") val list_FreeVoucher: MutableList<MineCouponModel.VoucherInfo>,
    @SerializedName("List_PointVoucher") val list_PointVoucher: MutableList<MineCouponModel.VoucherInfo>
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
