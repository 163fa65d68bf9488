package com.peldarel.afp.model.response

/**
 * Store_Note is typed Any, so callers must check its type before use.
 */
data class ExploreAreaModel(
    val List_AreaData: List<AreaData>,
    val List_UserDefine: List<UserDefine>,
    val Store_Note : Any
) {

    data class AreaData(
        val ECStoreData: List<ECStoreData>,
        val UserDefine_ChannelID: Int,
        val UserDefine_Code: Long,
        val UserDefine_Name: String,
    )

    /**
     * Only ECStore_Code and ECStore_State lack defaults and must always be given; every other
     * field falls back to zero, an empty string or an empty list.
     */
    data class ECStoreData(
        val AttrbuteData: List<AttrbuteData> = ArrayList(),
        val ECStore_Code: Long,
        val ECStore_Distance: Int = 0,
        val ECStore_Image1: String = "",
        val ECStore_Lat: Double = 0.0,
        val ECStore_Lng: Double = 0.0,
        val ECStore_ShowName: String = "",
        val ECStore_Type: Int = 0,
        val ECStore_TypeName: String = "",
        val ECStore_State: Long,
        val UserDefine_Code: Long = 0,
    )


    data class AttrbuteData(
        val AttributeValue_Code: Int,
        val AttributeValue_Name: String,
        val Attribute_Code: Int,
        val Attribute_Name: String,
        val Attribute_Type: Int,
        val ECStore_Code: Long
    )

    data class UserDefine(
        val UserDefine_Code: Long,
        val UserDefine_ProdCount: Int,
        val UserDefine_Name: String
    )
}
