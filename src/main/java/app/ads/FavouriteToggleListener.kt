package app.ads

interface FavouriteToggleListener {
    /**
     * Reports a favourite tap: the item's code, its favourite type and whether it is a favourite.
     */
    fun onFavouriteToggled(code: Long, favouriteType: Int, isFavourite: Boolean)
}
