/*
 * Lazily maps each element of the wrapped sequence through the transformer only when next() is
 * called. hasNext only asks the source, so no element is transformed until it is requested.
 */
package sequence

internal class TransformingSequence<T, R> (
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
) : Sequence<R> {

    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            private val source = sequence.iterator()

            override fun hasNext(): Boolean {
                return source.hasNext()
            }

            override fun next(): R {
                return transformer(source.next())
            }
        }
    }
}
