package com.peldarel.afp.model.response

import java.io.Serializable

/**
 * Serializable, so it can go through Java serialization; all three strings are non-null.
 */
data class ModelUserInfo (
    val CustomerInfo: String,
    val Customer_Code: String,
    val Customer_Name: String
) : Serializable
