/*
 * Random engine that fetches its delegate Random from a RandomStorage on every call.
 */
package random

import java.util.Random

internal class DefaultRandom : AbstractRandom() {
    private val storage = RandomStorage()

    override fun getRandom(): Random {
        return storage.get()
    }
}
