/*
 * Holds one numbered app URL parsed from JSON and is Serializable; the number starts at 0 and the
 * URL at null.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StoreURLItem : Serializable {

    @SerializedName("APPURL_No")
    var appurlNo = 0

    @SerializedName("APPURL_URL")
    var appurlurl: String? = null

    /**
     * Labels here differ from the JSON keys.
     */
    override fun toString(): String {
        return "StoreURLItem{" +
                "aPPURL_No = '" + appurlNo + '\'' +
                ",aPPURL_URL = '" + appurlurl + '\'' +
                "}"
    }
}
