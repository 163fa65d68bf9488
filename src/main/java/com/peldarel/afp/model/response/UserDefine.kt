/*
 * Immutable record pairing a numeric code and name with a product count.
 */
package com.peldarel.afp.model.response

data class UserDefine(
    val UserDefine_Code: Long,
    val UserDefine_Name: String,
    val UserDefine_ProdCount: Int
)
