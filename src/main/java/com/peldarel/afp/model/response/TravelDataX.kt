/*
 * Holds one travel item parsed from JSON: attributes, code, image, titles, URL, state and its
 * user-defined code.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only travel_State and IsFavorite are var, so they can change after parsing; IsFavorite defaults
 * to 0.
 */
data class TravelDataX(
    @SerializedName("AttrbuteData") val attrbuteData: List<AttrbuteDataX>,
    @SerializedName("Travel_Code") val travel_Code: Long,
    @SerializedName("Travel_Img") val travel_Img: String,
    @SerializedName("Travel_SubTitle") val travel_SubTitle: String,
    @SerializedName("Travel_LocalTitle") val travel_LocalTitle: String,
    @SerializedName("Travel_Title") val travel_Title: String,
    @SerializedName("Travel_URL") val travel_URL: String,
    @SerializedName("Travel_State") var travel_State: Long,
    val UserDefine_Code: Long,
    var IsFavorite:Int = 0
)
