package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the holder's flow into the given collector. */
class SuspendingDispatch(val host: FlowHolder) {
    /**
     * Casting the flow to Flow<Any?> lets elements of any type reach the collector.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        (host.flow as Flow<Any?>).collect(collector)
    }
}
