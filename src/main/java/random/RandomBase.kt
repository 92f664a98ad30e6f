package random

import platform.PlatformRandomSource
import java.io.Serializable

/**
 * Base random engine. Range sampling is built on [nextBits] and [nextInt];
 * the [Default] companion delegates to the platform's default engine.
 */
abstract class RandomBase {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextIntBounded(bound: Int): Int

    /**
     * Returns a value in [from, until) and throws IllegalArgumentException when until <= from.
     */
    open fun nextIntInRange(from: Int, until: Int): Int {
        if (until > from) {
            val n = until - from
            // A negative n means until - from overflowed. Int.MIN_VALUE is the one overflowed span
            // that is still a power of two (2^31), so it takes the direct-bits path.
            if (n > 0 || n == Int.MIN_VALUE) {
                // For n = 8, numberOfLeadingZeros is 28, so 3 bits are drawn, giving 0..7.
                val rnd = if (n and -n == n) {
                    // power of two: take the low bits directly
                    nextBits(31 - Integer.numberOfLeadingZeros(n))
                } else {
                    var v: Int
                    do {
                        // A 31-bit non-negative draw. The loop rejects values in the last partial
                        // block of n, detected by Int overflow going negative, so every remainder
                        // is equally likely.
                        val bits = nextInt() ushr 1
                        v = bits % n
                    } while (n - 1 + (bits - v) < 0)
                    v
                }
                return from + rnd
            } else {
                // range wider than Int.MAX_VALUE: draw until the value falls inside
                var rnd: Int
                do {
                    rnd = nextInt()
                } while (!(from <= rnd && rnd < until))
                return rnd
            }
        }
        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }

    companion object Default : RandomBase(), Serializable {
        private val defaultRandom: RandomBase = PlatformRandomSource.instance.createAdapter()

        private object Serialized : Serializable {
            private fun readResolve(): Any = RandomBase
        }

        /**
         * Serialization swaps in Serialized, whose readResolve returns the companion, so
         * deserializing never yields a second Default.
         */
        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntBounded(bound: Int): Int = defaultRandom.nextIntBounded(bound)

        override fun nextIntInRange(from: Int, until: Int): Int = defaultRandom.nextIntInRange(from, until)
    }
}
