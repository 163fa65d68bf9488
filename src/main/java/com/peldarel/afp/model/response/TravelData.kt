package com.peldarel.afp.model.response

/**
 * TravelData and isSelected are var, so they can be changed in place.
 */
data class TravelData(
    var TravelData: List<TravelDataX>,
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    val UserDefine_Name: String,
    var isSelected: Boolean = false
)
