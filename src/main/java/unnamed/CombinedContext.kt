/*
 * Immutable linked coroutine context in which each node holds one element and a left context, so
 * lookups walk from the newest element to the oldest. plus folds in the added context, drops any
 * existing element with the same key, and places a ContinuationInterceptor just under the newest
 * element. minusKey rebuilds only the nodes it must. Equality compares size and membership, so
 * order does not matter.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * left is folded first, so operation sees elements from oldest to newest.
     */
    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    public override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this
        else context.fold<CoroutineContext>(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element
            else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(element, removed)
                else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(element, CombinedContext(interceptor, left))
                }
            }
        }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = when {
        element[key] != null -> left
        else -> {
            val newLeft = left.minusKey(key)
            when {
                // Returns the same instance when the key is absent, so no new nodes are allocated.
                newLeft === left -> this
                newLeft === EmptyCoroutineContext -> element
                else -> CombinedContext(element, newLeft)
            }
        }
    }

    private fun size(): Int {
        var cur = this
        // Counts this node's element plus the final non-combined left, which is cast to an Element
        // when compared.
        var size = 2
        while (true) {
            val next = cur.left
            cur = next as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) return false
            val next = cur.left
            cur = next as? CombinedContext ?: return get((next as CoroutineContext.Element).key) == next
        }
    }

    /**
     * Element hashes are summed, so the hash does not depend on order, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
