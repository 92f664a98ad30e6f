/*
 * Lazily yields source elements until the first one that fails the predicate. The inner iterator
 * looks one element ahead: computeNext sets state 1 with a passing item, or 0 at the end, and next
 * returns that item and resets state to -1.
 */
package sequences

class TakeWhileSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = TakeWhileIterator()

    private inner class TakeWhileIterator : Iterator<T> {
        private val iterator = source.iterator()
        private var nextItem: T? = null
        private var state = -1 // -1 = not computed, 0 = no more, 1 = has next

        // Ends the sequence at the first element that fails the predicate.
        private fun computeNext() {
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            // The failing element is taken from the source and dropped, and state 0 is never
            // reset, so iteration stays finished.
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state == -1) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = nextItem as T
            nextItem = null
            state = -1
            return result
        }
    }
}
