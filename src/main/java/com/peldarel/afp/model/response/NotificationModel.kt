/*
 * Holds a notification response that Gson fills from JSON: category titles, two URL strings, one
 * featured message and a list of messages. Properties without @SerializedName are matched by their
 * own Kotlin names, so renaming them changes which JSON key they read.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("List_MsgTitle") val list_MsgTitle : List<MessageTitle>,
    @SerializedName("JustKaUrl") val justKaUrl : String,
    @SerializedName("AppShareUrl") val appShareUrl : String,
    val AFP_IMessage : AFPIMessage,
    @SerializedName("List_Message") val list_Message : List<MessageData>
) {
    data class MessageTitle(
        @SerializedName("MsgCategory_Code") val msgCategory_Code : Long,
        @SerializedName("MsgCategory_Name") val msgCategory_Name : String,
        @SerializedName("Content_Desc") val content_Desc: String
    )

    /**
     * IMessage_OrderNo and IMessage_OrderType are typed Any, so Gson stores whatever JSON shape
     * arrives; a JSON number, for example, becomes a Double.
     */
    data class AFPIMessage(
        @SerializedName("IMessage_BigImg") val iMessage_BigImg : String,
        @SerializedName("IMessage_Body") val iMessage_Body : String,
        val IMessage_Code: Long,
        val IMessage_Desc : String,
        val IMessage_ID : Int,
        val IMessage_IsShowCTA : Int,
        @SerializedName("IMessage_MsgCategoryCode") val iMessage_MsgCategoryCode: Long,
        @SerializedName("IMessage_MsgCategoryName") val iMessage_MsgCategoryName: String,
        val IMessage_OrderNo: Any,
        val IMessage_OrderType: Any,
        @SerializedName("IMessage_ReleaseDate") val iMessage_ReleaseDate: String,
        val IMessage_SmallImg: String,
        @SerializedName("IMessage_Title") val iMessage_Title: String
    )

    /**
     * Here iMessage_IsShowCTA is nullable, while AFPIMessage declares the same key as a non-null
     * Int.
     */
    data class MessageData(
        val IMessage_ID : Int,
        val IMessage_MsgCategoryCode : Long,
        @SerializedName("IMessage_Code") val iMessage_Code : Long,
        @SerializedName("IMessage_Title") val iMessage_Title : String,
        @SerializedName("IMessage_Desc") var iMessage_Desc : String,
        val IMessage_Body : String,
        @SerializedName("IMessage_SmallImg") val iMessage_SmallImg : String,
        val IMessage_OrderNo : Long,
        @SerializedName("IMessage_IsShowCTA") val iMessage_IsShowCTA : Int?,
        @SerializedName("IMessage_ReleaseDate") val iMessage_ReleaseDate : String,
        var isShow : Boolean = false,
        var isArrowUp : Boolean = false

    )
}
