package com.peldarel.afp.model.response

/**
 * Favourites reuse FavouriteModel.UserFavouriteInfo, so both responses share one entry shape.
 */
data class LoginModel(
        val Cart_Count: Int,
        val List_UserFavourite: List<FavouriteModel.UserFavouriteInfo>,
        val Model_UserInfo: ModelUserInfo)
