/*
 * Request body pairing a store note with a search key holding one ECStore_Code.
 */
package com.peldarel.afp.model.request

data class AreaReq(
    val SearchModel: SearchData,
    val Store_Note: String
) {
    data class SearchData(
        val ECStore_Code: Long
    )
}
