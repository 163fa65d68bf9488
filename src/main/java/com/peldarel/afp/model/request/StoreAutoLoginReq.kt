/*
 * Carries user and store account values for an automatic store login; both stay null until set.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

class StoreAutoLoginReq {

    /**
     * Gson uses the JSON key User_ACT for this property.
     */
    @SerializedName("User_ACT")
    var userACT : String ?= null

    @SerializedName("Store_ACT")
    var storeACT : String? = null

    override fun toString(): String {
        return "StoreAutoLoginReq{" +
                "user_ACT = '" + userACT + '\''.toString() +
                ",store_RNo = '" + storeACT + '\''.toString() +
                "}"
    }
}
