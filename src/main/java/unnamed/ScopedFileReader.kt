package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import okio.FileSystem
import okio.Path
import okio.buffer

/** Reads the stored data from a file; falls back to the default value when the file is missing. */
open class ScopedFileReader(val fileSystem: FileSystem, val path: Path) : ReadScope {
    /** Holds the flag that is set once the scope is closed. */
    val closed = AtomicBoolean(false)

    final override suspend fun read(): Any {
        // After close(), every read fails with IllegalStateException.
        if (closed.get())
            error("This scope has already been closed.")
        return try {
            fileSystem.source(path).buffer().use { source -> StoreSerializer.readFrom(source) }
        } catch (e: FileNotFoundException) {
            // A missing file gives StoredData(true). If the path exists despite the exception, it
            // is read once more.
            if (!fileSystem.exists(path)) StoredData(true)
            else fileSystem.source(path).buffer().use { source -> StoreSerializer.readFrom(source) }
        }
    }

    final override fun close() {
        closed.set(true)
    }
}
