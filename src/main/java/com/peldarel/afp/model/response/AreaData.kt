/*
 * Groups a list of ECStoreData under one user-defined code and name.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * ECStoreData and isSelected are var, so callers can replace stores and toggle selection;
 * isSelected defaults to false.
 */
data class AreaData(
    var ECStoreData: List<ECStoreData>,
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    @SerializedName("UserDefine_Name") val userDefine_Name: String,
    var isSelected: Boolean = false
)
