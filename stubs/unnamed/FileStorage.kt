// Stand-ins for androidx DataStore's okio storage internals (read and write scopes, serializers,
// the stored value, the single-consumer actor, counters, the cached data source) that the kept
// fragments ScopedFileReader, FileWriterScope, ChannelDrainLoop, SyncCounter and
// ObserveCachedData call; okio does the file work.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okio.BufferedSink
import okio.BufferedSource

interface ReadScope {
    suspend fun read(): Any
    fun close()
}

interface DataWriteScope : ReadScope {
    suspend fun writeFile(data: Any?)
}

// The stored bytes; isDefault marks the value used when no file exists yet.
class StoredData(val isDefault: Boolean, val bytes: ByteArray = ByteArray(0))

object StoreSerializer {
    fun readFrom(source: BufferedSource): Any = StoredData(false, source.readByteArray())
}

class DataSerializer {
    fun writeTo(data: Any?, sink: BufferedSink) {
        sink.write((data as StoredData).bytes)
    }

    companion object {
        val INSTANCE = DataSerializer()
    }
}

// Messages wait in messageQueue; remainingMessages counts them while ChannelDrainLoop hands each
// to consumeMessage.
class MessageActor(val scope: CoroutineScope, val consumeMessage: suspend (Any?) -> Unit) {
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    val remainingMessages = AtomicInteger()
}

class JobContext(val tag: Int, val completion: Continuation<*>?)

interface CounterScope {
    suspend fun <T> runLocked(block: suspend () -> T): T
    suspend fun currentCount(): Int
    suspend fun nextId(): Int
    suspend fun <T> runWithPermit(block: suspend (Boolean) -> T): T
    val updates: Any
}

class CachedDataSource(val store: Store) {
    val latest = AtomicReference<Any?>()

    interface Store {
        val data: Flow<Any?>
    }
}

class ReferenceCollector(val reference: AtomicReference<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        reference.set(value)
    }
}
