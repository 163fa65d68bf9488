package sequence

/**
 * Convert an iterator to a sequence. This sequence is one-shot only - you may not restart it once you finish iterating.
 */
internal fun <T> Iterator<T>.asSequence(): Sequence<T> {
    return object : Sequence<T> {
        override fun iterator(): Iterator<T> {
            // Every call returns this same iterator, so the result is wrapped to make a second
            // iterator call an error.
            return this@asSequence
        }
    }.constrainOnce()
}

/**
 * Ensure this sequence can only be iterated once. If you call [Sequence.iterator] multiple times on the result you will
 * get an error.
 */
internal fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // A sequence that is already constrained is returned as is rather than wrapped twice.
    return when (this) {
        is ConstrainedSequence<*> -> this as Sequence<T>
        else                      -> ConstrainedSequence(sequence = this)
    }
}
