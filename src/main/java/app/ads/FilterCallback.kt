/*
 * Contract for reporting loading and refreshing state and the current page number.
 */
package app.ads

interface FilterCallback{
    fun setLoading(isLoading: Boolean)
    fun setRefreshing(isRefreshing: Boolean)

    fun setPage(page: Int)
}
