/*
 * Holds one store record that Gson parses from a JSON response, with property names matching the
 * JSON keys except the logo and show name, which @SerializedName maps from the capitalised keys.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any receive whatever Gson builds for that JSON value, such as a String, a
 * Double or a map.
 */
data class AFPECStore(
	val ECStore_Address: Any,
	val ECStore_City: Any,
	val ECStore_Code: Long,
	val ECStore_CompanyCode: Long,
	val ECStore_Country: Any,
	val ECStore_Demo: Any,
	val ECStore_Distance : Int = 0,
	val ECStore_FBURL: Any,
	val ECStore_Features: String,
	val ECStore_IGURL: Any,
	val ECStore_Image1: Any,
	val ECStore_Image2: Any,
	val ECStore_Image3: Any,
	val ECStore_Image4: Any,
	val ECStore_Image5: Any,
	val ECStore_Justka: String?,
	val ECStore_Lat: Double,
	val ECStore_LineURL: Any,
	val ECStore_Lng: Double,
	val ECStore_LocalCityArea: Any,
	@SerializedName("ECStore_Logo") val eCStore_Logo: String,
	val ECStore_OpenTime: Any,
	@SerializedName("ECStore_ShowName") val eCStore_ShowName: String,
	val ECStore_Tel: Any,
	val ECStore_Type: Int,
	val ECStore_TypeName: Any,
	val ECStore_WebURL: Any
)
