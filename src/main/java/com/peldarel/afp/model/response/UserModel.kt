/*
 * Response holder with only a nickname, which may be null.
 */
package com.peldarel.afp.model.response

data class UserModel(
    val User_NickName: String?
)
