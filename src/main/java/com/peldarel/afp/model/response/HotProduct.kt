package com.peldarel.afp.model.response

/**
 * Property names keep the response's own spelling. Fields typed Any accept whatever value arrives,
 * so callers must check the runtime type before use. Dates stay unparsed strings.
 */
data class HotProduct(
    val Product_Code: Long,
    val Product_Depiction: Any,
    val Product_DiscountCoin: Int,
    val Product_ECStoreCode: Long,
    val Product_ExtCode: String,
    val Product_ExtName: String,
    val Product_ID: Int,
    val Product_Icon: Any,
    val Product_IsOnline: Int,
    val Product_KeyWord: String,
    val Product_Name: String,
    val Product_OfflineDate: String,
    val Product_OnlineDate: String,
    val Product_OrderNotice: Any,
    val Product_PrimeImage: String,
    val Product_SellPrice: Int,
    val Product_SellUnit: Any,
    val Product_SellUnitName: Any,
    val Product_Shopping: Any,
    val Product_SpecialOffDate: String,
    val Product_SpecialOnDate: String,
    val Product_SpecialPrice: Int,
    val Product_Type: Int,
    val Product_URL: String,
    val Product_UserDefineCode: Long,
    val Product_State: Long,
    val Product_UserDefineName: String
)
