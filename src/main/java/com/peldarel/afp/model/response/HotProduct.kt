/*
 * Holds one product record that Gson fills from JSON. Unannotated properties match JSON keys by
 * their exact names, so renaming them breaks parsing; annotated ones can be renamed.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson builds instances without this constructor; a missing key
 * leaves its field null or zero despite non-null types, and Any fields get Gson's generic values.
 */
data class HotProduct(
    @SerializedName("Product_Code") val product_Code: Long,
    val Product_Depiction: Any,
    val Product_DiscountCoin: Int,
    val Product_ECStoreCode: Long,
    val Product_ExtCode: String,
    @SerializedName("Product_ExtName") val product_ExtName: String,
    val Product_ID: Int,
    val Product_Icon: Any,
    val Product_IsOnline: Int,
    val Product_KeyWord: String,
    @SerializedName("Product_Name") val product_Name: String,
    val Product_OfflineDate: String,
    val Product_OnlineDate: String,
    val Product_OrderNotice: Any,
    @SerializedName("Product_PrimeImage") val product_PrimeImage: String,
    @SerializedName("Product_SellPrice") val product_SellPrice: Int,
    val Product_SellUnit: Any,
    val Product_SellUnitName: Any,
    val Product_Shopping: Any,
    val Product_SpecialOffDate: String,
    val Product_SpecialOnDate: String,
    @SerializedName("Product_SpecialPrice") val product_SpecialPrice: Int,
    val Product_Type: Int,
    val Product_URL: String,
    @SerializedName("Product_UserDefineCode") val product_UserDefineCode: Long,
    @SerializedName("Product_State") val product_State: Long,
    val Product_UserDefineName: String
)
