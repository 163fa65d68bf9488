package com.peldarel.afp.model.request

/**
 * Unlike the sibling requests this has no SelectMode, and Store_Note is required.
 */
data class MerchantReq(
    val SearchModel: SearchData, val User_Code: String, val Store_Note: String
) {
    data class SearchData(
        val ECStore_Code: Long, val TabIndex: Int
    )
}
