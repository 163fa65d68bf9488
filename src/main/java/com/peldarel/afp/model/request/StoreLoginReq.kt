/*
 * Carries user account, password and store account for a store login, each under a Gson key.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

class StoreLoginReq {

    @SerializedName("User_ACT")
    var userACT : String ?= null

    @SerializedName("User_PWD")
    var userPWD : String ?= null

    @SerializedName("Store_ACT")
    var storeACT : String? = null

    /**
     * Lists the user, store and password values in that order, each in quotes.
     */
    override fun toString(): String {
        return "StoreLoginReq{" +
                "user_ACT = '" + userACT + '\''.toString() +
                ",store_RNo = '" + storeACT + '\''.toString() +
                ",user_PWD = '" + userPWD + '\''.toString() +
                "}"
    }
}
