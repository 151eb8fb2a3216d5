// Stand-ins for small library internals named by the kept fragments: ObjectPool's entry type,
// AppUtils' layout target and tagged companion values, the media codec key helper and an
// outlined helper.
package unnamed

interface PoolEntry

interface LayoutTarget

class IndexedHandler(val tag: Int)

class IndexedAction(val tag: Int)

object ByteBufferUtils {
    // "csd-" and 0 give "csd-0".
    fun indexedKey(index: Int, prefix: String): String = prefix + index
}

object OutlinedHelpers {
    fun appendAll(sb: StringBuilder, vararg parts: String?) {
        for (part in parts) sb.append(part)
    }
}
