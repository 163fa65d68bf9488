package app.navigation.args2

/**
 * Told by the my-coupon filter adapters each time a selection changes, so the owner can refresh
 * its tabs and its count.
 */
interface CouponSelectionListener {
    fun updateFilterCount()
}
