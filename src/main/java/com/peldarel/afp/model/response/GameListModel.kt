/*
 * Describes a game list that Gson fills from JSON, with one GameModel for each entry of the
 * List_Game array.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class GameListModel(@SerializedName("List_Game") val list_Game: List<GameModel>) {
    /**
     * Properties without an annotation, such as Game_ID, match JSON keys spelled the same way,
     * while annotated ones read a capitalized key into a lower-case property.
     */
    data class GameModel(
        val Game_ID: Int,
        @SerializedName("Game_Code") val game_Code: Long,
        @SerializedName("Game_Type") val game_Type: Int,
        val Game_TypeSpace: Int,
        val Game_ExtName: String,
        @SerializedName("Game_Image") val game_Image: String,
        val Game_DedPoint: Int,
        @SerializedName("Game_ConditionType") val game_ConditionType: Int,
        @SerializedName("Game_Tag") val game_Tag: String?
    )

}
