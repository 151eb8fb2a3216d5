/*
 * Coroutine counter scope: a Mutex guards runLocked and runWithPermit, while the count uses an
 * AtomicInteger and needs no lock. updates exposes the scope built at construction.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

class SyncCounter(name: String) : CounterScope {
    private val mutex: Mutex = Mutex()
    private val counter = AtomicInteger()
    private val scope = ServiceRegistry(JobContext(2, null))

    override suspend fun <T> runLocked(block: suspend () -> T): T =
        mutex.withLock { block() }

    override suspend fun currentCount(): Int = counter.get()
    /**
     * Increments first, so the first id is 1.
     */
    override suspend fun nextId(): Int = counter.incrementAndGet()
    override suspend fun <T> runWithPermit(block: suspend (Boolean) -> T): T {
        // The block runs even when the lock is taken; only a lock acquired here is released
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) mutex.unlock()
        }
    }

    override val updates get() = scope
}
