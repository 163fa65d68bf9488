package com.peldarel.afp.model.response

data class NotificationModel(
    val List_MsgTitle : List<MessageTitle>,
    val JustKaUrl : String,
    val AppShareUrl : String,
    val AFP_IMessage : AFPIMessage,
    val List_Message : List<MessageData>
) {
    data class MessageTitle(
        val MsgCategory_Code : Long,
        val MsgCategory_Name : String,
        val Content_Desc: String
    )

    /**
     * OrderNo and OrderType are typed Any, so readers must check the runtime type; MessageData
     * holds its order number as Long.
     */
    data class AFPIMessage(
        val IMessage_BigImg : String,
        val IMessage_Body : String,
        val IMessage_Code: Long,
        val IMessage_Desc : String,
        val IMessage_ID : Int,
        val IMessage_IsShowCTA : Int,
        val IMessage_MsgCategoryCode: Long,
        val IMessage_MsgCategoryName: String,
        val IMessage_OrderNo: Any,
        val IMessage_OrderType: Any,
        val IMessage_ReleaseDate: String,
        val IMessage_SmallImg: String,
        val IMessage_Title: String
    )

    /**
     * isShow and isArrowUp default to false and are vars, so they change on an existing instance;
     * as constructor properties they also affect equals and hashCode.
     */
    data class MessageData(
        val IMessage_ID : Int,
        val IMessage_MsgCategoryCode : Long,
        val IMessage_Code : Long,
        val IMessage_Title : String,
        var IMessage_Desc : String,
        val IMessage_Body : String,
        val IMessage_SmallImg : String,
        val IMessage_OrderNo : Long,
        val IMessage_IsShowCTA : Int?,
        val IMessage_ReleaseDate : String,
        var isShow : Boolean = false,
        var isArrowUp : Boolean = false

    )
}
