package com.peldarel.afp.model.request

import com.google.gson.annotations.SerializedName as JsonKey

class Base {
    @JsonKey("Param")
    var param: String? = null
    @JsonKey("Ver_Info")
    var verInfo: String? = null
    @JsonKey("Timestamp")
    var timestamp: Long = 0

    /**
     * The timestamp is quoted like the strings. A null param or verInfo prints as null.
     */
    override fun toString(): String {
        return "Base{" +
                "param = '" + param + '\'' +
                ",ver_Info = '" + verInfo + '\'' +
                ",timestamp = '" + timestamp + '\'' +
                "}"
    }
}
