package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source that delegates to [ThreadLocalRandom.current].
 */
class ThreadLocalRandomSource : x1.a_2() {
    /**
     * Fetched on every call so each thread uses its own generator; don't cache or share the
     * result.
     */
    override fun a(): Random = ThreadLocalRandom.current()
}
