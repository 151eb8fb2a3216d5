// Stand-ins for the small library holders that the kept suspend fragments (SuspendingDispatch,
// DelegateAwaiter, SafeRunCoroutine, DataLoadCoroutine, FetchCoroutine, UriCoroutine,
// UriEventCoroutine) run on: each keeps the object the fragment reaches through it.
package unnamed

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

class FlowHolder(val flow: Flow<*>)

class DelegateHolder(val delegate: Deferred<Any?>)

interface Runner {
    suspend fun execute(arg: Unit): Any?
}

// value is Unit on success or a CallFailure.
class CallResult(val value: Any)

class CallFailure(val exception: Throwable?)

class Repository(val source: Source) {
    interface Source {
        suspend fun getData(): Any?
    }
}

object Loader {
    // No decoding step is known here: the data is handed on as read.
    fun load(data: Any?): Any? = data
}

class FetchRequest

// source feeds TaggedDispatcher's byte copy; fetcher serves FetchCoroutine.
class SourceHolder {
    @JvmField
    var source: Any? = null
    lateinit var fetcher: Fetcher

    interface Fetcher {
        suspend fun fetch(request: FetchRequest): Any?
    }
}

class UriHandlerHost(val resolver: Resolver) {
    interface Resolver {
        suspend fun resolveUri(uri: Uri)
        suspend fun resolve(uri: Uri, event: InputEvent)
    }
}
