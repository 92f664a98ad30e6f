package random

import java.util.Random

/**
 * Base for random engines that delegate to a `java.util.Random` returned by [getRandom].
 */
internal abstract class AbstractRandom : RandomBase() {

    /**
     * Every draw fetches its engine here. nextBits(0) returns 0 because the mask -0 shr 31 is
     * zero. nextBits(3) keeps the top 3 bits of one nextInt, giving 0..7.
     */
    abstract fun getRandom(): Random

    /** Returns the next pseudorandom, uniformly distributed [Int] value
     * from this random number generator's sequence.
     */
    override fun nextInt(): Int = getRandom().nextInt()

    /** Returns the next pseudorandom, uniformly distributed [Int] value
     * from this random number generator's sequence.
     * The generated number is uniformly distributed between 0 (inclusive) and the specified [bound] value (exclusive).
     */
    override fun nextIntBounded(bound: Int): Int = getRandom().nextInt(bound)

    /** Returns the next random [bitCount] number of bits in the lowest bits of [Int] value.
     * All other bits are zeroed. If [bitCount] == 32 all Int bits can be 1, including the sign bit.
     *
     * Invariants:
     *  - `bitCount in 0..32`
     *  - `if (bitCount < 32) nextBits(bitCount) in 0 until (1 shl bitCount) else True`
     */
    override fun nextBits(bitCount: Int): Int =
        ((getRandom().nextInt()) ushr (32 - bitCount)) and (-bitCount shr 31)


}
