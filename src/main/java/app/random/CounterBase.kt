/*
 * Wraps the platform default Kotlin random generator behind an abstract nextValue() contract, with
 * the companion object as the one shared default implementation. The file-level suppression is
 * needed to reach kotlin.internal.IMPLEMENTATIONS.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.random

import java.io.Serializable

import kotlin.internal.IMPLEMENTATIONS

abstract class CounterBase {

    companion object DefaultCounter : CounterBase(),
        Serializable {

        private val instance: kotlin.random.Random = IMPLEMENTATIONS.defaultPlatformRandom()

        public override fun nextValue(): Int = instance.nextInt()

        // Serialized as a placeholder that resolves back to this shared instance.
        private fun writeReplace(): Any = DefaultCounterSerialForm

        private object DefaultCounterSerialForm : java.io.Serializable {
            private const val serialVersionUID = 0L

            /**
             * Resolves the placeholder back to the companion, so deserialized references compare
             * identical to DefaultCounter.
             */
            private fun readResolve(): Any = DefaultCounter
        }
    }

    abstract fun nextValue(): Int

}
