/*
 * Response with a JSON-string payload, a Base, a nullable IdToken and verification details; Data
 * is parsed only when getData is called.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

data class ResponseMissionData(
    val Data: String,
    @SerializedName("Base") val base: Base,
    @SerializedName("IdToken") val idToken : String?,
    @SerializedName("Verification") val verification : VerificationData
) {
    fun <S> getData(modelClass : Class<S>) : S{
        return Gson().fromJson(Data,modelClass)
    }
    /**
     * Nested model mapping the MobileVerified flag, CustomerInfo and UserCode from the
     * Verification object.
     */
    data class VerificationData(
        @SerializedName("MobileVerified") val mobileVerified :Int,
        @SerializedName("CustomerInfo") val customerInfo :String,
        @SerializedName("UserCode") val userCode:String,
    )
}
