/*
 * UserAccount is required while User_Code defaults to null and SelectMode to 2, so a caller that
 * skips those defaults must pass UserAccount by name.
 */
package com.peldarel.afp.model.request

data class PhoneCheckReq(
    val User_Code: String? = null,
    val SelectMode: Int = 2,
    val UserAccount: String
)
