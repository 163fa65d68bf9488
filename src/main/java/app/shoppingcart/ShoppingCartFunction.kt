/*
 * Callbacks through which both cart adapters report changes to their host.
 */
package app.shoppingcart

interface ShoppingCartFunction{
    fun onSelectionChanged(groupIndex: Int)
    fun onCartDelete(id: Long)
    fun onCartUpdated()
    fun onEditToggled()
}
