package unnamed

import okio.FileSystem
import okio.Path
import okio.buffer

class FileWriterScope(fileSystem: FileSystem, path: Path): ScopedFileReader(fileSystem, path), DataWriteScope {
    override suspend fun writeFile(data: Any?) {
        // A closed scope rejects writes before the file is opened.
        if(closed.get()) {
            error("This scope has already been closed.")
        }

        // The handle is opened for each write and closed afterwards, even when serialization
        // throws. The old contents are cut off first, so a shorter value leaves no stale bytes.
        fileSystem.openReadWrite(path).use { fileHandle ->
            fileHandle.resize(0L)
            fileHandle.sink().buffer().use { sink ->
                DataSerializer.INSTANCE.writeTo(data, sink)
                fileHandle.flush()
            }
        }
    }
}
