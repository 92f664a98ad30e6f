/*
 * A single shared zero-length array of nullable continuations, so no new empty array is allocated
 * each time.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

internal object EmptyArrays {
    @JvmField
    val EMPTY: Array<Continuation<Unit>?> = arrayOfNulls(0)
}
