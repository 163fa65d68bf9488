package app.favourite

import com.peldarel.afp.model.response.FavouriteModel

/**
 * Abstracts favourite storage; getId yields a Long key, separate from position-based lookup.
 */
interface FavouriteStore {
    fun getFavourites(position: Int): List<FavouriteModel.UserFavouriteInfo>
    fun remove(item: FavouriteModel.UserFavouriteInfo)
    fun count(): Int
    fun getId(item: FavouriteModel.UserFavouriteInfo): Long
}
