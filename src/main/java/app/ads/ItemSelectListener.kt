package app.ads

import app.favorite.FavoriteAdapter

interface ItemSelectListener {
    /**
     * Passes the adapter holding the chosen item and the item's index.
     */
    fun onItemSelected(item: FavoriteAdapter, index: Int)
}
