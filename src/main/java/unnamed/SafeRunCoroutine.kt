package unnamed

import kotlin.coroutines.cancellation.CancellationException

// The task's own return value is dropped; a failure is wrapped with its exception.
suspend fun Runner.executeSafely(): CallResult {
    // Cancellation is thrown on, so the calling coroutine cancels; other failures are reported.
    val result = runCatching { execute(Unit) }.onFailure { if (it is CancellationException) throw it }
    return CallResult(if (result.isFailure) CallFailure(result.exceptionOrNull()) else Unit)
}
