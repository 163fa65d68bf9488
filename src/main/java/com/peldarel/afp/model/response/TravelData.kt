/*
 * Groups TravelDataX entries under one user-defined channel, code and name, plus a mutable
 * isSelected flag.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class TravelData(
    var TravelData: List<TravelDataX>,
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    @SerializedName("UserDefine_Name") val userDefine_Name: String,
    var isSelected: Boolean = false
)
