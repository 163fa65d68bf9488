package com.peldarel.afp.model.response

/**
 * ProductImg_Explain is typed Any, so callers must check its runtime type.
 */
data class ProductImg(
    val ProductImg_Explain: Any,
    val ProductImg_ImgUrl: String,
    val ProductImg_ProductCode: Long
)
