package unnamed

// The task's own return value is dropped; a failure is wrapped with its exception.
suspend fun Runner.executeSafely(): CallResult {
    // runCatching also catches cancellation, so it is reported as a CallFailure.
    val result = runCatching { execute(Unit) }
    return CallResult(if (result.isFailure) CallFailure(result.exceptionOrNull()) else Unit)
}
