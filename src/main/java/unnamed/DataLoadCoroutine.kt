/*
 * Reads the source's data and returns what Loader.load makes of it.
 */
package unnamed

suspend fun Repository.loadData(): Any? {
    val data = source.getData()
    return Loader.load(data)
}
