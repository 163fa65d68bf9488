/*
 * Holds point values from JSON; every parameter has a default, so missing keys keep 0 or null.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class MPointModel(@SerializedName("TotalPoint") var totalPoint: Long? = 0, @SerializedName("DaylinePoint") var daylinePoint: Long? = 0, @SerializedName("Dayline") var dayline: String? = null)
