package com.peldarel.afp.model.request

/**
 * AFP_UserFavourite may be null, so a request can omit the favourite entry.
 */
data class FavouriteReq(
    val SelectMode: Int,
    val User_Code: String,
    val AFP_UserFavourite: UserFavourite?,
    val Store_Note: String
) {
    data class UserFavourite(
        val UserFavourite_ID: Int = 0,
        val UserFavourite_CountryCode: Int = 886,
        val UserFavourite_Type: Int = 55,
        val UserFavourite_UserInfoCode: Int = 0,
        val UserFavourite_TypeCode: Long? = null,
        val UserFavourite_IsDefault: Int = 0
    )
}
