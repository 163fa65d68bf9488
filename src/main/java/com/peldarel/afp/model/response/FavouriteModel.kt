/*
 * Gson reads a list of user favourites from the "List_UserFavourite" key, and each favourite
 * record is also a Room entity stored in the table named by TABLE_NAME.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import androidx.room.Entity

data class FavouriteModel(
    @SerializedName("List_UserFavourite") val list_UserFavourite: List<UserFavouriteInfo>
) {
    /**
     * Rows are keyed on type plus type code, so a second record with the same pair maps to the
     * same row; both key names match the Kotlin property names.
     */
    @Entity(tableName = TABLE_NAME, primaryKeys = ["UserFavourite_Type", "userFavourite_TypeCode"])
    data class UserFavouriteInfo(
        val UserFavourite_ID: String,
        val UserFavourite_CountryCode: String,
        val UserFavourite_Type: Int,
        val UserFavourite_UserInfoCode: Long,
        @SerializedName("UserFavourite_TypeCode") val userFavourite_TypeCode: Long,
        val UserFavourite_IsDefault: Int
    )

    companion object{
        const val TABLE_NAME = "favourite"
    }
}
