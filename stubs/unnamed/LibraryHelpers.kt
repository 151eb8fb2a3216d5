// Stand-ins for small library internals named by the kept fragments: ObjectPool's entry type,
// AppUtils' layout target and tagged companion values, kotlinx.serialization's descriptor view,
// the media codec key helper and an outlined helper.
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

interface PoolEntry

interface LayoutTarget

class IndexedHandler(val tag: Int)

class IndexedAction(val tag: Int)

// Reads names from a real kotlinx.serialization descriptor.
class TypeDescriptor(val descriptor: SerialDescriptor) {
    fun nameAt(index: Int): String = descriptor.getElementName(index)

    fun typeName(): String = descriptor.serialName
}

object ByteBufferUtils {
    // "csd-" and 0 give "csd-0".
    fun indexedKey(index: Int, prefix: String): String = prefix + index
}

object OutlinedHelpers {
    fun setText(sb: StringBuilder, vararg parts: String?) {
        for (part in parts) sb.append(part)
    }
}
