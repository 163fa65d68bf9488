/*
 * Walks an arithmetic progression and stops exactly at finalElement, which must be reachable from
 * start in whole steps. Start 1, final 5 and step 2 yield 1, 3, 5.
 */
package range

import java.util.NoSuchElementException
import kotlin.collections.IntIterator

class IntProgressionIterator(
    start: Int,
    private val finalElement: Int,
    private val step: Int
) : IntIterator() {
    private var hasNext: Boolean = if (step > 0) start <= finalElement else start >= finalElement
    private var next: Int = if (hasNext) start else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // When the progression is empty, next equals finalElement, so the first call throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
