/*
 * Holds a favorites response whose product, store, area and travel lists are each nullable and
 * reuse the item types of other response models.
 */
package com.peldarel.afp.model.response

import com.google.gson.annotations.SerializedName

data class FavoriteListModel(
    @SerializedName("List_Product") val list_Product: List<HotProduct>?,
    @SerializedName("List_ECStore") val list_ECStore: List<AreaModel.ModelECStore>?,
    @SerializedName("List_Area") val list_Area: List<ExploreAreaModel.ECStoreData>?,
    @SerializedName("List_Travel") val list_Travel: List<TravelDataX>?
)
