/*
 * Wraps a payload that arrives as a JSON string, alongside Base; getData parses it into any
 * requested class.
 */
package com.peldarel.afp.model.response

import com.google.gson.Gson

data class ResponseData(
    val Data: String,
    val Base: Base
) {

    fun <S> getData(modelClass : Class<S>) : S{
        return Gson().fromJson(Data,modelClass)
    }
}
