package app.flow.internal

import kotlin.coroutines.Continuation

/**
 * F is the owner passed to tryAllocate; SlotPool passes itself.
 */
internal abstract class Slot<F> {
    /**
     * Returns `true` if the slot could be taken for [pool] and `false` otherwise.
     */
    abstract fun tryAllocate(pool: F): Boolean

    /**
     * Frees the slot and returns the continuations that have to be resumed.
     */
    abstract fun collectWaiters(s: Any?): Array<Continuation<Unit>?>
}
