/*
 * Backs a Kotlin Random with ThreadLocalRandom, fetching the calling thread's generator on every
 * access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package random

import kotlin.random.AbstractPlatformRandom as RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource() : RandomSourceBase() {
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }
}
