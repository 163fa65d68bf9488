package random

import app.random.RandomSourceBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadRandomSource() : RandomSourceBase() {
    override fun createRandom(): Random {
        // Each thread gets its own generator, so callers share no state.
        return ThreadLocalRandom.current()
    }
}
