/*
 * Passes the request to the fetcher and returns its result.
 */
package unnamed

suspend fun SourceHolder.fetch(request: FetchRequest): Any? {
    return fetcher.fetch(request)
}
