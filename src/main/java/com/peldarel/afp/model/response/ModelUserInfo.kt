/*
 * Gson fills three customer strings from JSON, and Serializable lets the whole object be written
 * with Java serialization.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ModelUserInfo (
    @SerializedName("CustomerInfo") val customerInfo: String,
    @SerializedName("Customer_Code") val customer_Code: String,
    @SerializedName("Customer_Name") val customer_Name: String
) : Serializable
