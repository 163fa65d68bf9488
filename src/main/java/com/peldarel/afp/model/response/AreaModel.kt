/*
 * Holds one store record parsed from JSON with Gson. AreaModel wraps a single ModelECStore
 * together with a share URL and a store note. Each JSON key binds to a property through
 * @SerializedName when one is given, and otherwise through the property's own name.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

/**
 * None of these three properties is annotated, so the JSON keys must match Model_ECStore,
 * AppShareUrl and Store_Note exactly as spelled.
 */
data class AreaModel(
    val Model_ECStore: ModelECStore,
    val AppShareUrl: String,
    val Store_Note: String
) {
    /**
     * Annotated properties begin with a lowercase letter in Kotlin but keep the capitalised JSON
     * key. Properties such as ECStore_City have no annotation, so their names are the keys.
     * eCStore_Code and eCStore_State have no defaults, so the class has no no-arg constructor.
     * Gson then creates instances without running the constructor. The listed defaults apply only
     * when the class is built in Kotlin, and a key missing from parsed JSON leaves null or 0.
     */
    data class ModelECStore(
        @SerializedName("ECStore_Address") var eCStore_Address: String = "",
        var ECStore_City: String = "",
        @SerializedName("ECStore_Code") var eCStore_Code: Long,
        var ECStore_Country: String = "",
        var ECStore_Demo: String = "",
        @SerializedName("ECStore_Distance") var eCStore_Distance: Int = 0,
        @SerializedName("ECStore_FBURL") var eCStore_FBURL: String?="",
        @SerializedName("ECStore_Features") var eCStore_Features: String = "",
        @SerializedName("ECStore_IGURL") var eCStore_IGURL: String?="",
        @SerializedName("ECStore_Justka") var eCStore_Justka: String? = null,
        @SerializedName("ECStore_Image1") var eCStore_Image1: String? = null,
        @SerializedName("ECStore_Image2") var eCStore_Image2: String? = null,
        @SerializedName("ECStore_Image3") var eCStore_Image3: String? = null,
        @SerializedName("ECStore_Image4") var eCStore_Image4: String? = null,
        @SerializedName("ECStore_Image5") var eCStore_Image5: String? = null,
        @SerializedName("ECStore_Lat") var eCStore_Lat: Double = 0.0,
        @SerializedName("ECStore_LineURL") var eCStore_LineURL: String?="",
        @SerializedName("ECStore_Lng") var eCStore_Lng: Double = 0.0,
        var ECStore_LocalCityArea: String = "",
        @SerializedName("ECStore_Logo") var eCStore_Logo: String?="",
        @SerializedName("ECStore_OpenTime") var eCStore_OpenTime: String = "",
        @SerializedName("ECStore_ShowName") var eCStore_ShowName: String = "",
        @SerializedName("ECStore_Tel") var eCStore_Tel: String?="",
        @SerializedName("ECStore_Type") var eCStore_Type: Int = 0,
        @SerializedName("ECStore_TypeName") var eCStore_TypeName: String = "",
        @SerializedName("ECStore_State") var eCStore_State: Long,
        @SerializedName("ECStore_WebURL") var eCStore_WebURL: String?="",
        @SerializedName("ECStore_DeliveryURL") var eCStore_DeliveryURL:String="",
        @SerializedName("ECStore_AppURLTarget") var eCStore_AppURLTarget:Int = 0,
        @SerializedName("ECStore_TakeoutURL") var eCStore_TakeoutURL:String="",
        @SerializedName("ECStore_TakeoutAppURLTarget") var eCStore_TakeoutAppURLTarget:Int=0,
        @SerializedName("IsFavorite") var isFavorite: Int = 0
    )
}
