/*
 * Carries a login response from JSON: cart count, user favourites and user info.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class LoginModel(
        val Cart_Count: Int,
        val List_UserFavourite: List<FavouriteModel.UserFavouriteInfo>,
        @SerializedName("Model_UserInfo") val model_UserInfo: ModelUserInfo)
