package com.peldarel.afp.model.response

/**
 * These vars take part in equals and hashCode, so changing one alters both.
 */
data class AreaData(
    var ECStoreData: List<ECStoreData>,
    val UserDefine_ChannelID: Int,
    val UserDefine_Code: Long,
    val UserDefine_Name: String,
    var isSelected: Boolean = false
)
