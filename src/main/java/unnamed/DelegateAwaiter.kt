package unnamed

/** Awaits the result of the owner's delegate. */
class DelegateAwaiter(val owner: DelegateHolder) {
    /**
     * Returns the result of await as Any?, with no cast or check.
     */
    suspend operator fun invoke(): Any? = owner.delegate.await()
}
