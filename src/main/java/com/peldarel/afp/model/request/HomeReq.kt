/*
 * Home query request; areaId and deliveryAreaId go out as IndexArea_Code and IndexTravel_Code.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class HomeReq(
    val User_Code: String,
    val SearchModel: SearchData,
    val Store_Note: String
) {
    /**
     * Delivery and channel codes fall back to fixed defaults.
     */
    data class SearchData(
        @SerializedName("IndexArea_Code") val areaId: Int,
        @SerializedName("IndexTravel_Code") val deliveryAreaId: Int,
        val IndexDelivery_Code: Int = 300001,
        val IndexChannel_Code: Int = 10000001
    )
}
