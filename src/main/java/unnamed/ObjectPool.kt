/*
 * Keeps up to maxSize reusable objects as a stack in items. acquire pops the newest object, or
 * returns null when empty; release and tryRelease push, ignoring objects once full.
 */
package unnamed

open class ObjectPool @JvmOverloads constructor(maxSize: Int = 256) {
    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
    }

    @JvmField
    val items = arrayOfNulls<Any>(maxSize)
    @JvmField
    var size = 0

    open fun acquire(): Any? {
        if (size > 0) {
            val item = items[size - 1] as Any
            items[size - 1] = null // Clear the reference
            size--
            return item
        }
        return null
    }

    open fun release(item: PoolEntry) {
        if (size < items.size) {
            items[size] = item
            size++
        }
    }

    /**
     * Throws for an instance already among the first size slots, and returns false instead of
     * storing when full.
     */
    open fun tryRelease(instance: Any): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
