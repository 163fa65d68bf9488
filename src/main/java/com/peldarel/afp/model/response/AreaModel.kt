package com.peldarel.afp.model.response

/**
 * All three properties have no default and are non-null, so the nested store must always be
 * supplied.
 */
data class AreaModel(
    val Model_ECStore: ModelECStore,
    val AppShareUrl: String,
    val Store_Note: String
) {
    /**
     * ECStore_Code and ECStore_State have no default, so every construction must pass them. Every
     * other field falls back to an empty string, zero or null. All fields are var, so equals and
     * hashCode change when one, such as IsFavorite, is reassigned.
     */
    data class ModelECStore(
        var ECStore_Address: String = "",
        var ECStore_City: String = "",
        var ECStore_Code: Long,
        var ECStore_Country: String = "",
        var ECStore_Demo: String = "",
        var ECStore_Distance: Int = 0,
        var ECStore_FBURL: String?="",
        var ECStore_Features: String = "",
        var ECStore_IGURL: String?="",
        var ECStore_Justka: String? = null,
        var ECStore_Image1: String? = null,
        var ECStore_Image2: String? = null,
        var ECStore_Image3: String? = null,
        var ECStore_Image4: String? = null,
        var ECStore_Image5: String? = null,
        var ECStore_Lat: Double = 0.0,
        var ECStore_LineURL: String?="",
        var ECStore_Lng: Double = 0.0,
        var ECStore_LocalCityArea: String = "",
        var ECStore_Logo: String?="",
        var ECStore_OpenTime: String = "",
        var ECStore_ShowName: String = "",
        var ECStore_Tel: String?="",
        var ECStore_Type: Int = 0,
        var ECStore_TypeName: String = "",
        var ECStore_State: Long,
        var ECStore_WebURL: String?="",
        var ECStore_DeliveryURL:String="",
        var ECStore_AppURLTarget:Int = 0,
        var ECStore_TakeoutURL:String="",
        var ECStore_TakeoutAppURLTarget:Int=0,
        var IsFavorite: Int = 0
    )
}
