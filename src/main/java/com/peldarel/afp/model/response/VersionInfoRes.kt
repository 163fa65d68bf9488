package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each field defaults to null, so any may be absent. Nested values must also be Serializable for
 * serialization to succeed.
 */
class VersionInfoRes : Serializable {

    @c_2("Store_URL")
    var storeURL: String? = null

    @c_2("Customer_Info")
    var consumerInfo: ConsumerInfo? = null

    /**
     * This flag holds text, not a Boolean, so compare it as a string.
     */
    @c_2("IsUpdate")
    var isUpdate: String? = null

    @c_2("Store_Note")
    var storeNote: String? = null

    @c_2("Version")
    var version: String? = null

    @c_2("Customer_URL")
    var consumerURL: List<StoreURLItem>? = null

    @c_2("APPName")
    var appName: String? = null

    @c_2("Store_Info")
    var storeInfo: StoreInfo? = null

    /**
     * Missing fields print as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "VersionInfoRes{" +
                "store_URL = '" + storeURL + '\''.toString() +
                ",consumer_Info = '" + consumerInfo + '\''.toString() +
                ",isUpdate = '" + isUpdate + '\''.toString() +
                ",store_Note = '" + storeNote + '\''.toString() +
                ",version = '" + version + '\''.toString() +
                ",consumer_URL = '" + consumerURL + '\''.toString() +
                ",aPPName = '" + appName + '\''.toString() +
                ",store_Info = '" + storeInfo + '\''.toString() +
                "}"
    }
}
