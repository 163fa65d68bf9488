/*
 * Gson model of one product image: its URL, the owning product code and an untyped explanation.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class ProductImg(
    val ProductImg_Explain: Any,
    @SerializedName("ProductImg_ImgUrl") val productImg_ImgUrl: String,
    val ProductImg_ProductCode: Long
)
