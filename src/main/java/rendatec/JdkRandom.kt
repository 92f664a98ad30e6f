/*
 * Random engine that draws from the calling thread's ThreadLocalRandom, which it looks up again on
 * each call.
 */
package rendatec

import random.AbstractRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random engine backed by [ThreadLocalRandom].
 */
internal class JdkRandom : AbstractRandom() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
    /**
     * Sends range draws straight to ThreadLocalRandom, so an empty range throws
     * IllegalArgumentException there.
     */
    override fun nextIntInRange(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
