/*
 * Holds one ADImg record parsed by Gson; three properties take JSON keys from SerializedName, and
 * the rest match by their own names.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * ADImg_URL alone is mutable and nullable, so it can be reassigned or hold null.
 */
data class ADImg (
    val ADImg_ADCode   : Int,
    val ADImg_ID       : Int,
    @SerializedName("ADImg_Img") val adImg_Img      : String,
    @SerializedName("ADImg_SubTitle") val aDImg_SubTitle : String,
    @SerializedName("ADImg_Title") val aDImg_Title    : String,
    val ADImg_Type     : Int,
    var ADImg_URL      : String?,
    val ADImg_VideoURL : String,
    val ADImg_AppURLTarget : Int
) {


} // result type
