@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Flow whose values are produced by [collectTo] into a channel and emitted from it.
 *
 * @param context         the coroutine context for the producer coroutine.
 * @param capacity        the capacity of the channel.
 * @param onBufferOverflow the action on buffer overflow of the channel.
 */
internal abstract class ChannelFlow<T>(
    @JvmField val context: CoroutineContext,
    @JvmField val capacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Unit = coroutineScope {
        // produce the channel with configured parameters, an unset capacity becomes a buffered channel
        val produceCapacity = if (capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
        val channel = Channel<T>(produceCapacity, onBufferOverflow)
        // The producer context combines this collector's scope with context, so the producer is
        // cancelled when collection ends or fails.
        val producer = ProducerCoroutine(newCoroutineContext(context), channel)
        // ATOMIC start means the producer body begins even if cancelled first, so collectTo always
        // runs to its first suspension.
        producer.start(CoroutineStart.ATOMIC, producer) { collectTo(this) }
        // emitAll drains the channel until it closes; coroutineScope returns only after the
        // producer has also completed.
        collector.emitAll(producer)
    }

    abstract suspend fun collectTo(scope: ProducerScope<T>)

    /**
     * Lists only non-default settings; with just capacity 64 set, it prints the subclass's simple
     * name followed by [capacity=64].
     */
    override fun toString(): String {
        val args = java.util.ArrayList<String>(4)
        if (context != EmptyCoroutineContext) args.add("context=$context")
        if (capacity != Channel.OPTIONAL_CHANNEL) args.add("capacity=$capacity")
        if (onBufferOverflow != BufferOverflow.SUSPEND) args.add("onBufferOverflow=$onBufferOverflow")
        return "${javaClass.simpleName}[${args.joinToString(", ")}]"
    }
}
