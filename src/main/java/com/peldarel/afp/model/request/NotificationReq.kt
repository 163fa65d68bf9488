/*
 * Notification request filtered by MsgCategory_Code that also carries a user code, a mode and a
 * Store_Note string.
 */
package com.peldarel.afp.model.request

data class NotificationReq(
    val SearchModel: SearchData,
    val User_Code: String,
    val SelectMode: Int,
    val Store_Note: String
) {
    data class SearchData(val MsgCategory_Code: Long)
}
