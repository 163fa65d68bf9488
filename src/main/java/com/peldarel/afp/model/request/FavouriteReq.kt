/*
 * Builds a favourite request; Gson's SerializedName renames properties, so nID goes out as
 * SelectMode and strId as Store_Note, whatever the Kotlin names suggest.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

data class FavouriteReq(
    @SerializedName("SelectMode") val nID: Int,
    @SerializedName("User_Code") val nUser_id: String,
    @SerializedName("AFP_UserFavourite") val favourite: UserFavourite?,
    @SerializedName("Store_Note") val strId: String
) {
    /**
     * Only itemId and userFavouriteTime are renamed here; every field has a default.
     */
    data class UserFavourite(
        val UserFavourite_ID: Int = 0,
        val UserFavourite_CountryCode: Int = 886,
        @SerializedName("UserFavourite_Type") val itemId: Int = 55,
        val UserFavourite_UserInfoCode: Int = 0,
        @SerializedName("UserFavourite_TypeCode") val userFavouriteTime: Long? = null,
        val UserFavourite_IsDefault: Int = 0
    )
}
