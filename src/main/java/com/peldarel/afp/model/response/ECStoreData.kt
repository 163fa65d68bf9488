/*
 * Store entry with its image, display name, codes and AttrbuteData list; JSON keys match property
 * names.
 */
package com.peldarel.afp.model.response

data class ECStoreData(
    val AttrbuteData: List<AttrbuteData>,
    val ECStore_Code: Long,
    val ECStore_Image1: String,
    val ECStore_ShowName: String,
    val UserDefine_Code: Long
)
