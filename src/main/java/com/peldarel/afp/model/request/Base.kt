/*
 * Request envelope whose fields Gson writes under the Param, Ver_Info and Timestamp keys.
 * Timestamp defaults to 0.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

class Base {
    @SerializedName("Param")
    var param: String? = null
    @SerializedName("Ver_Info")
    var verInfo: String? = null
    @SerializedName("Timestamp")
    var timestamp: Long = 0

    /**
     * Each value is wrapped in single quotes, and a null param or verInfo appears as null.
     */
    override fun toString(): String {
        return "Base{" +
                "param = '" + param + '\'' +
                ",ver_Info = '" + verInfo + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                "}"
    }
}
