/*
 * Holds one product record that Gson builds from a JSON response by matching each JSON key to a
 * property. Properties with @SerializedName read the quoted key, so they can be renamed freely;
 * the others are matched by their own names. Product_ExtCode is typed Any, so Gson fills it with
 * whatever JSON type arrives: a Double for a number, a String, or a map or list for nested data.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Renaming an unannotated property changes the key Gson looks for. For example, renaming
 * Product_ID to productId makes Gson search for "productId", so the value stored under
 * "Product_ID" is no longer read.
 */
data class AFPProduct(@SerializedName("Product_Code") val product_Code: Long,
                      @SerializedName("Product_Depiction") val product_Depiction: String?,
                      val Product_DiscountCoin: Int,
                      @SerializedName("Product_ECStoreCode") val product_ECStoreCode: Long,
                      val Product_ExtCode: Any,
                      val Product_ExtName: String,
                      val Product_ID: Int,
                      val Product_Icon: String,
                      val Product_IsOnline: Int,
                      val Product_KeyWord: String,
                      @SerializedName("Product_Name") val product_Name: String,
                      val Product_OfflineDate: String,
                      val Product_OnlineDate: String,
                      @SerializedName("Product_OrderNotice") val product_OrderNotice: String?,
                      val Product_PrimeImage: String,
                      @SerializedName("Product_SellPrice") val product_SellPrice: Int,
                      val Product_SellUnit: String,
                      @SerializedName("Product_SellUnitName") val product_SellUnitName: String,
                      @SerializedName("Product_Shopping") val product_Shopping: String?,
                      val Product_SpecialOffDate: String,
                      val Product_SpecialOnDate: String,
                      @SerializedName("Product_SpecialPrice") val product_SpecialPrice: Int,
                      @SerializedName("Product_Type") val product_Type: Int,
                      @SerializedName("Product_IsBuy") val product_IsBuy: Int,
                      @SerializedName("Product_URL") val product_URL: String,
                      val Product_UserDefineCode: Long,
                      @SerializedName("Product_UserDefineName") val product_UserDefineName: String,
                      @SerializedName("Product_IsFav") val product_IsFav: Int)
