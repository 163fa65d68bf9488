/*
 * Push token request; Token defaults to null, so PushTokenReq() with no arguments compiles.
 */
package com.peldarel.afp.model.request

data class PushTokenReq(
    val Token: String? = null,
)
