package com.peldarel.afp.model.response

/**
 * Only Game_Tag may be null in each GameModel entry.
 */
data class GameListModel(val List_Game: List<GameModel>) {
    data class GameModel(
        val Game_ID: Int,
        val Game_Code: Long,
        val Game_Type: Int,
        val Game_TypeSpace: Int,
        val Game_ExtName: String,
        val Game_Image: String,
        val Game_DedPoint: Int,
        val Game_ConditionType: Int,
        val Game_Tag: String?
    )

}
