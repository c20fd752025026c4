@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A random source that delegates to [ThreadLocalRandom.current].
 */
internal class ThreadLocalRandomSource : kotlin.random.AbstractPlatformRandom() {
    /**
     * Fetched on every call so each thread uses its own generator; don't cache or share the
     * result.
     */
    override val impl: Random get() = ThreadLocalRandom.current()
}
