/*
 * Version information request whose only field, Mode, defaults to 0.
 */
package com.peldarel.afp.model.request

data class VersionInfoReq(
    val Mode: Int = 0
)
