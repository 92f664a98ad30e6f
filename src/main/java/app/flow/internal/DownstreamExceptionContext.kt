/*
 * Element lookup and folding see only the wrapped context's elements, so the carried throwable is
 * invisible to code that inspects the context.
 */
package app.flow.internal

import kotlin.coroutines.CoroutineContext

/**
 * Every context operation delegates to originalContext; exception is carried along but never
 * read by these methods.
 */
internal class DownstreamExceptionContext(
    @JvmField val exception: Throwable,
    @JvmField val originalContext: CoroutineContext
) : CoroutineContext {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return originalContext.minusKey(key)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return originalContext.get(key)
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return originalContext.fold(initial, operation)
    }

    /**
     * As with minusKey, the result is built from originalContext alone, so combining or removing
     * keys drops this wrapper and the exception it holds.
     */
    override fun plus(context: CoroutineContext): CoroutineContext {
        return originalContext.plus(context)
    }
}
