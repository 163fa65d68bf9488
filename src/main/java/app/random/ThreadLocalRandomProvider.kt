package app.random

import java.util.Random

class ThreadLocalRandomProvider :
    RandomSourceBase() {
    private val randomStorage = RandomStorage()
    /**
     * Looked up through randomStorage on every read and never cached in this class.
     */
    override val implementation: Random
        get() = randomStorage.get()
}
