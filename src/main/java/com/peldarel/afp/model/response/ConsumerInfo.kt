/*
 * Holds the CustomerInfo text that Gson reads from a response into consumerInfo, which stays null
 * when absent; toString prints it.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConsumerInfo : Serializable {

    @SerializedName("CustomerInfo")
    var consumerInfo: String? = null

    override fun toString(): String {
        return "ConsumerInfo{" +
                "customerInfo = '" + consumerInfo + '\'' +
                "}"
    }
}
