package com.peldarel.afp.model.response

/**
 * Each list may be null, not just empty; check before iterating.
 */
data class FavoriteListModel(
    val List_Product: List<HotProduct>?,
    val List_ECStore: List<AreaModel.ModelECStore>?,
    val List_Area: List<ExploreAreaModel.ECStoreData>?,
    val List_Travel: List<TravelDataX>?
)
