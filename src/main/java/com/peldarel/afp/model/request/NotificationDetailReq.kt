/*
 * Request for a single notification, chosen by the Message_Code in its nested search model.
 */
package com.peldarel.afp.model.request

data class NotificationDetailReq(
    val SearchModel: SearchData,
    val User_Code: String,
    val SelectMode: Int
) {
    data class SearchData(val Message_Code: Long)
}
