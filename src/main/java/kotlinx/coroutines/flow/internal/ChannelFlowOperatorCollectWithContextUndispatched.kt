/*
 * Suspending extension on ChannelFlowOperator that passes the collector straight to d.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> ChannelFlowOperator<T>.collectWithContextUndispatched(collector: FlowCollector<T>) {
    d(collector)
}
