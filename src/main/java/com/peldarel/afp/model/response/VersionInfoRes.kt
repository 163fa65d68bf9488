/*
 * Gson fills this Serializable version payload from JSON keys such as Store_URL and IsUpdate.
 * Every field is nullable and starts as null, so a key missing from the JSON leaves its field
 * null.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VersionInfoRes : Serializable {

    @SerializedName("Store_URL")
    var storeURL: String? = null

    @SerializedName("Customer_Info")
    var consumerInfo: ConsumerInfo? = null

    /**
     * IsUpdate arrives as text, not a Boolean, so callers must compare strings.
     */
    @SerializedName("IsUpdate")
    var isUpdate: String? = null

    @SerializedName("Store_Note")
    var storeNote: String? = null

    @SerializedName("Version")
    var version: String? = null

    /**
     * Customer_URL holds a list of StoreURLItem objects, unlike Store_URL, which holds a single
     * string.
     */
    @SerializedName("Customer_URL")
    var consumerURL: List<StoreURLItem>? = null

    @SerializedName("APPName")
    var appName: String? = null

    @SerializedName("Store_Info")
    var storeInfo: StoreInfo? = null

    override fun toString(): String {
        // Each value is wrapped in single quotes, a null value prints as the word null, and the
        // labels do not match the JSON keys exactly.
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
