package unnamed

import kotlinx.coroutines.ensureActive

/** Receives queued messages and hands each to the consumer until no messages remain. */
class ChannelDrainLoop(val owner: MessageActor) {
    suspend fun invokeSuspend() {
        // Throws unless at least one message is counted.
        check(owner.remainingMessages.get() > 0)
        // The count drops after each consumed message, so messages counted meanwhile are drained
        // by this same loop.
        do {
            owner.scope.coroutineContext.ensureActive()
            val consumer = owner.consumeMessage
            val message = owner.messageQueue.receive()
            consumer(message)
        } while (owner.remainingMessages.decrementAndGet() != 0)
    }
}
