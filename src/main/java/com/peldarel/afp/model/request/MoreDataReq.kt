/*
 * Request with a user code, a mode and a nested search on UserDefineCode and IndexChannel_Code;
 * every field must be supplied.
 */
package com.peldarel.afp.model.request

data class MoreDataReq(
    val User_Code: String,
    val SelectMode: Int,
    val SearchModel: SearchData,
) {
    data class SearchData(
        val UserDefineCode: Long,
        val IndexChannel_Code: Int
    )
}
