package com.peldarel.afp.view.fragment.shopping.list

/**
 * Callbacks of the product list's category drop-down and filter drawer.
 */
interface FilterListener {
    fun applyFilters()
    fun onUserDefineSelected(userDefineCode: Long, userdefineName: String)
    fun onSortChanged(sortType: SortOrder)
    fun onAttributeSelected(position: Int)
}
