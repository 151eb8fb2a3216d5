// Stand-ins for androidx lifecycle's coroutine-scope internals (the lifecycle-bound scope and
// its observer registration); Dispatchers.Main from kotlinx-coroutines-android does the
// dispatching.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Cancels its coroutines once the lifecycle is destroyed.
class LifecycleScope(val lifecycle: Lifecycle, override val coroutineContext: CoroutineContext) : CoroutineScope, LifecycleEventObserver {
    init {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) coroutineContext.cancel()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (lifecycle.currentState <= Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}

// Adds the scope as its lifecycle's observer, or cancels it when the lifecycle is already
// destroyed. Launched as a coroutine body (CoroutineLauncher), it ends without suspending.
class RegisterObserverBlock(val scope: LifecycleScope, val completion: Continuation<Unit>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(launched: CoroutineScope, continuation: Continuation<Unit>): Any? {
        if (scope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
            scope.lifecycle.addObserver(scope)
        } else {
            scope.coroutineContext.cancel()
        }
        return Unit
    }
}
