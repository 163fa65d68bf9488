/*
 * Holds store details parsed from JSON and is Serializable; the four string fields stay null when
 * their keys are absent.
 */
package com.peldarel.afp.model.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class StoreInfo : Serializable {

    @SerializedName("User_Name")
    var userName: String? = null

    @SerializedName("ECStoreInfo")
    var ecStoreInfo: String? = null

    @SerializedName("ECStore_Name")
    var ecStoreName: String? = null

    /**
     * Stays 0 when the payload omits ECStore_IsReceipt.
     */
    @SerializedName("ECStore_IsReceipt")
    var ecStoreIsReceipt = 0

    @SerializedName("ECStore_RNo")
    var ecStoreRNo: String? = null

    /**
     * Labels here differ from the JSON keys, and null strings appear as null within the quotes.
     */
    override fun toString(): String {
        return "StoreInfo{" +
                "user_Name = '" + userName + '\'' +
                ",eCStore_Info = '" + ecStoreInfo + '\'' +
                ",eCStore_Name = '" + ecStoreName + '\'' +
                ",eCStore_IsReceipt = '" + ecStoreIsReceipt + '\'' +
                ",eCStore_RNo = '" + ecStoreRNo + '\'' +
                "}"
    }
}
