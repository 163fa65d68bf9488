package com.peldarel.afp.model.response

/**
 * Equality, hashCode and copy() use all 28 fields, so two products with the same Product_Code but
 * different prices are unequal. Only Depiction, OrderNotice and Shopping are nullable.
 * Product_ExtCode is Any, so callers must check its type. Dates stay unparsed strings, and the Is*
 * flags are Ints.
 */
data class AFPProduct(val Product_Code: Long,
                      val Product_Depiction: String?,
                      val Product_DiscountCoin: Int,
                      val Product_ECStoreCode: Long,
                      val Product_ExtCode: Any,
                      val Product_ExtName: String,
                      val Product_ID: Int,
                      val Product_Icon: String,
                      val Product_IsOnline: Int,
                      val Product_KeyWord: String,
                      val Product_Name: String,
                      val Product_OfflineDate: String,
                      val Product_OnlineDate: String,
                      val Product_OrderNotice: String?,
                      val Product_PrimeImage: String,
                      val Product_SellPrice: Int,
                      val Product_SellUnit: String,
                      val Product_SellUnitName: String,
                      val Product_Shopping: String?,
                      val Product_SpecialOffDate: String,
                      val Product_SpecialOnDate: String,
                      val Product_SpecialPrice: Int,
                      val Product_Type: Int,
                      val Product_IsBuy: Int,
                      val Product_URL: String,
                      val Product_UserDefineCode: Long,
                      val Product_UserDefineName: String,
                      val Product_IsFav: Int)
