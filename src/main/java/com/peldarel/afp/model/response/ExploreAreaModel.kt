/*
 * Holds a Gson-parsed explore response: a list of areas, each carrying its stores, and each store
 * its attribute values, plus a flat list of user-defined categories with product counts.
 * Properties without an annotation are matched to JSON keys by their exact Kotlin names, so
 * renaming one changes the key it reads.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class ExploreAreaModel(
    @SerializedName("List_AreaData") val list_AreaData: List<AreaData>,
    @SerializedName("List_UserDefine") val list_UserDefine: List<UserDefine>,
    val Store_Note : Any
) {

    /**
     * Groups the stores listed in ECStoreData under one user-defined code, channel and name.
     */
    data class AreaData(
        val ECStoreData: List<ECStoreData>,
        val UserDefine_ChannelID: Int,
        val UserDefine_Code: Long,
        val UserDefine_Name: String,
    )

    data class ECStoreData(
        @SerializedName("AttrbuteData") val attrbuteData: List<AttrbuteData> = ArrayList(),
        val ECStore_Code: Long,
        val ECStore_Distance: Int = 0,
        val ECStore_Image1: String = "",
        @SerializedName("ECStore_Lat") val eCStore_Lat: Double = 0.0,
        @SerializedName("ECStore_Lng") val eCStore_Lng: Double = 0.0,
        val ECStore_ShowName: String = "",
        val ECStore_Type: Int = 0,
        val ECStore_TypeName: String = "",
        @SerializedName("ECStore_State") val eCStore_State: Long,
        val UserDefine_Code: Long = 0,
    )


    /**
     * Pairs an attribute with one of its values for the store given by ECStore_Code.
     */
    data class AttrbuteData(
        val AttributeValue_Code: Int,
        @SerializedName("AttributeValue_Name") val attributeValue_Name: String,
        val Attribute_Code: Int,
        val Attribute_Name: String,
        val Attribute_Type: Int,
        val ECStore_Code: Long
    )

    data class UserDefine(
        @SerializedName("UserDefine_Code") val userDefine_Code: Long,
        @SerializedName("UserDefine_ProdCount") val userDefine_ProdCount: Int,
        @SerializedName("UserDefine_Name") val userDefine_Name: String
    )
}
