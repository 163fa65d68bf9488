/*
 * Orders Comparable values ascending; reversed() returns ReverseOrder rather than wrapping this.
 */
package app.comparison

internal object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
