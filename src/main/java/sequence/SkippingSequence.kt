@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package sequence

import kotlin.sequences.DropTakeSequence as Droppable

/**
 * A sequence that skips the first [count] values of the underlying [sequence].
 */
internal class SkippingSequence<T> (
    private val sequence: Sequence<T>,
    private val count: Int,
) : Sequence<T>, Droppable<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    /**
     * Folds repeated drops into one skip count. Skipping 3 then drop(2) skips 5 from the source in
     * a single pass.
     */
    override fun drop(n: Int): Sequence<T> {
        // A negative sum means the counts overflowed, so this sequence is wrapped instead.
        return when (val newCount = count + n) {
            in Int.MIN_VALUE..-1 -> SkippingSequence(this, n)
            else -> SkippingSequence(sequence, newCount)
        }
    }

    // The real DropTakeSequence also declares take(n); this is the library's DropSequence.take.
    override fun take(n: Int): Sequence<T> = if (count + n < 0) TakeSequence(this, n) else SubSequence(sequence, count, count + n)

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            private val source = sequence.iterator()
            /**
             * Each iterator keeps its own counter, so every new iterator skips from the start
             * again.
             */
            private var remaining = count

            /**
             * Skipping is lazy. Nothing is consumed until hasNext or next is called, and it stops
             * early if the source runs out.
             */
            private fun dropRemaining() {
                while (remaining > 0 && source.hasNext()) {
                    source.next()
                    remaining--
                }
            }

            override fun hasNext(): Boolean {
                dropRemaining()
                return source.hasNext()
            }

            override fun next(): T {
                dropRemaining()
                return source.next()
            }
        }
    }
}
