package com.peldarel.afp.model.response

/**
 * Travel_State and IsFavorite are var; IsFavorite defaults to 0.
 */
data class TravelDataX(
    val AttrbuteData: List<AttrbuteDataX>,
    val Travel_Code: Long,
    val Travel_Img: String,
    val Travel_SubTitle: String,
    val Travel_LocalTitle: String,
    val Travel_Title: String,
    val Travel_URL: String,
    var Travel_State: Long,
    val UserDefine_Code: Long,
    var IsFavorite:Int = 0
)
