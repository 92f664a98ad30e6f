/*
 * Flow collector whose emit does nothing, so every value sent to it is dropped.
 */
package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
