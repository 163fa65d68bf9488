package com.peldarel.afp.model.response

import com.google.gson.Gson

/**
 * IdToken may be null, unlike the other fields.
 */
data class ResponseMissionData(
    val Data: String,
    val Base: Base,
    val IdToken : String?,
    val Verification : VerificationData
) {
    /**
     * Data is JSON text, decoded by a new Gson each call.
     */
    fun <S> getData(modelClass : Class<S>) : S{
        return Gson().fromJson(Data,modelClass)
    }
    data class VerificationData(
        val MobileVerified :Int,
        val CustomerInfo :String,
        val UserCode:String,
    )
}
