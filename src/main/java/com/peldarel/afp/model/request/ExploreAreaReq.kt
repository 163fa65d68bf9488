/*
 * Request carrying area search criteria nested in SearchModel, plus a store note.
 */
package com.peldarel.afp.model.request

data class ExploreAreaReq(
    val SearchModel: SearchData,
    val Store_Note: String
) {
    data class SearchData(
        val IndexArea_Code: Int,        // 地區
        val AreaMenu_Code: Long,
        val IndexArea_Distance: Int     // 距離
    )
}
