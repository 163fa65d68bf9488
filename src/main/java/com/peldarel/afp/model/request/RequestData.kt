/*
 * Envelope with the Gson keys Base and Data, both null until assigned.
 */
package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName

class RequestData{
    @SerializedName(value = "Base")
    var base: Base? = null

    @SerializedName(value = "Data")
    var data :String?= null

    /**
     * Prints only data; base is left out.
     */
    override fun toString(): String {
        return "RequestData{" +
                "data = '" + data + '\'' +
                "}"
    }

}
