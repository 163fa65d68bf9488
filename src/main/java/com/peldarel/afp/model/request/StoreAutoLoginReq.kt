package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName as c_2

class StoreAutoLoginReq {

    @c_2("User_ACT")
    var userACT : String ?= null

    /**
     * Both fields are nullable and start as null until set.
     */
    @c_2("Store_ACT")
    var storeACT : String? = null

    override fun toString(): String {
        return "StoreAutoLoginReq{" +
                "user_ACT = '" + userACT + '\''.toString() +
                ",store_RNo = '" + storeACT + '\''.toString() +
                "}"
    }
}
