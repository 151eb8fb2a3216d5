package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive

/** Receives queued messages and hands each to the consumer until no messages remain. */
class ChannelDrainLoop(val owner: MessageActor) {
    suspend fun invokeSuspend() {
        // Throws unless at least one message is counted.
        check((owner.remainingMessages.value as AtomicInteger).get() > 0)
        // The count drops after each consumed message, so messages counted meanwhile are drained
        // by this same loop.
        do {
            (owner.scope as CoroutineScope).coroutineContext.ensureActive()
            val consumer = owner.consumeMessage as suspend (Any?) -> Unit
            val message = (owner.messageQueue as Channel<Any?>).receive()
            consumer(message)
        } while ((owner.remainingMessages.value as AtomicInteger).decrementAndGet() != 0)
    }
}
