package app.flow.internal

import kotlin.coroutines.CoroutineContext

/**
 * Every context operation delegates to e2; e1 is carried along but never read by these methods.
 */
internal class CombinedContext(
    @JvmField val e1: Throwable,
    @JvmField val e2: CoroutineContext
) : CoroutineContext {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return e2.minusKey(key)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return e2.get(key)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return e2.fold(initial, operation)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return e2.plus(context)
    }
}
