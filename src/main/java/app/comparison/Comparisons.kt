package app.comparison

fun <T> compareBySelectors(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int =
    compareSelectorsInOrder(a, b, selectors)

/**
 * Returns a comparator that compares by the [selectors] in turn; the first non-zero result decides.
 */
fun <T> compareBy(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    // At least one selector is required, otherwise this throws IllegalArgumentException.
    require(selectors.size > 0)
    return Comparator { a, b -> compareBySelectors(a, b, selectors) }
}

/**
 * Compares two nullable [Comparable] values; `null` is less than any non-null value.
 */
public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    // The identity check also returns 0 when both are null.
    return if (a === b) 0
        else if (a == null) -1
        else if (b == null) 1
        else (a as Comparable<Any>).compareTo(b)
}

/**
 * Later selectors run only on a tie. With selectors (age, name), name is read only for equal ages.
 */
private fun <T> compareSelectorsInOrder(a: T, b: T, transformers: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in transformers) {
        val v1 = compareNullable(selector(a), selector(b))
        if (v1 != 0) return v1
    }
    return 0
}

/**
 * Returns a comparator that compares [Comparable] objects in natural order.
 */
public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
    return NaturalOrder as Comparator<T>
}
