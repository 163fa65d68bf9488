/*
 * Receives an item code and a number from FavoriteAdapter's delete button.
 */
package app.nav.args

interface FavoriteItemListener {
    fun onItemAction(id: Long, cmd: Int)
}
