package app.coupon

/**
 * Told by the filter option adapters each time a selection changes, so the owner can refresh its
 * page and its count.
 */
interface FilterListener {
    fun updateFilterCount()
}
