/*
 * Reads one entry's UserThird_Mode integer from the JSON response.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class SocialModel(
    @SerializedName("UserThird_Mode") val userThird_Mode: Int
)
