package com.peldarel.afp.model.response

/**
 * ADImg_URL is the only field that is nullable and reassignable.
 */
data class ADImg (
    val ADImg_ADCode   : Int,
    val ADImg_ID       : Int,
    val ADImg_Img      : String,
    val ADImg_SubTitle : String,
    val ADImg_Title    : String,
    val ADImg_Type     : Int,
    var ADImg_URL      : String?,
    val ADImg_VideoURL : String,
    val ADImg_AppURLTarget : Int
) {


} // result type
