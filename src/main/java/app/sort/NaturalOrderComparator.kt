/*
 * Orders Comparable values by their own compareTo. It pairs with ReverseOrderComparator, and each
 * returns the other's shared instance from reversed().
 */
package app.sort

internal class NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        @Suppress("RECEIVER_TYPE_MISMATCH_DUE_TO_PROPER_DEFINITELY_NOT_NULL_TYPE_PROJECTION")
        return a.compareTo(b)
    }
    /**
     * Reversing twice gives back NaturalOrderComparator.instance rather than building a new
     * wrapper.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator.instance

    companion object {
        @JvmField
        val instance = NaturalOrderComparator()
    }
}
