package unnamed

/** Collects the store's data into the owner's latest-value reference. */
class ObserveCachedData(val owner: CachedDataSource) {
    suspend fun invokeSuspend() {
        // Suspends until the store's data flow ends. Each emitted value goes through
        // ReferenceCollector to owner.latest.
        owner.store.data.collect(ReferenceCollector(owner.latest))
    }
}
