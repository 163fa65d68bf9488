/*
 * Merchant request whose id and token are serialized by Gson under the keys User_Code and
 * Store_Note.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class MerchantReq(
    val SearchModel: SearchData, @SerializedName("User_Code") val id: String, @SerializedName("Store_Note") val token: String
) {
    data class SearchData(
        val ECStore_Code: Long, val TabIndex: Int
    )
}
