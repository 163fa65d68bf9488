package com.peldarel.afp.model.response

/**
 * Only isSelected has a default and must otherwise be supplied; isSelected stays mutable.
 */
data class ProductData(
    var ProductData :List<HotProduct> ,
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    val UserDefine_Name: String,
    val UserDefine_ProdCount: Int,
    var isSelected: Boolean =false
)
