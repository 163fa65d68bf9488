/*
 * Supplies a Kotlin Random backed by one java.util.Random per thread, created on first use in each
 * thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.random

import java.util.Random

class ThreadLocalRandomProvider :
    kotlin.random.AbstractPlatformRandom() {
    private val randomStorage = ThreadLocal.withInitial { Random() }
    override val impl: Random
        get() = randomStorage.get()
}
