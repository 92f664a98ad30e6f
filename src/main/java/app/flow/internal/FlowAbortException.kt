/*
 * Cancellation that carries the aborted flow's collector. fillInStackTrace sets an empty trace
 * instead of capturing one, and the transient collector is left out of serialization.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class FlowAbortException(@Transient @JvmField val collector: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
