/*
 * Mirrors NaturalOrderComparator by swapping the operands, so larger values sort first.
 */
package app.sort

internal class ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        @Suppress("RECEIVER_TYPE_MISMATCH_DUE_TO_PROPER_DEFINITELY_NOT_NULL_TYPE_PROJECTION")
        return b.compareTo(a)
    }

    /**
     * Returns the shared natural instance, so reversing twice restores this comparator's ordering
     * without allocating.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator.instance

    companion object {
        @JvmField
        val instance = ReverseOrderComparator()
    }
}
