/*
 * Gson model for a product group: its HotProduct list plus channel, code, name and count fields.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class ProductData(
    var ProductData :List<HotProduct> ,
    @SerializedName("UserDefine_ChannelID") val userDefine_ChannelID: Int,
    @SerializedName("UserDefine_Code") val userDefine_Code: Long,
    @SerializedName("UserDefine_Name") val userDefine_Name: String,
    val UserDefine_ProdCount: Int,
    var isSelected: Boolean =false
)
