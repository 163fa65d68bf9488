/*
 * Interface that reports the index of the selected page.
 */
package app.ads

interface PageSelectListener {
    fun onPageSelected(position: Int)
}
