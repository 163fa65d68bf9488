/*
 * Wraps a sequence so it can be iterated only once. The first iterator() call atomically takes the
 * stored sequence, and any later call fails.
 */
package sequence

import java.util.concurrent.atomic.AtomicReference

internal class ConstrainedSequence<T> (sequence: Sequence<T>) : Sequence<T> {
    private val sequence = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        return (sequence.getAndSet(null) ?: error("This sequence can be consumed only once.")).iterator()
    }
}
