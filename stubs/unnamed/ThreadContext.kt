// Stand-ins for kotlinx.coroutines' thread-context internals (the folds over a context's
// ThreadContextElements, the state they fill, the NO_THREAD_ELEMENTS symbol) that AppUtils'
// kept fragment calls.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Kind 6 counts the ThreadContextElements, 7 finds the first one, 8 installs each into the state.
class ThreadContextFold(val tag: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? = when (tag) {
        6 -> if (element is ThreadContextElement<*>) (acc as Int) + 1 else acc
        7 -> acc ?: (element as? ThreadContextElement<*>)
        else -> {
            if (element is ThreadContextElement<*>) {
                val state = acc as ThreadContextState
                state.append(element, element.updateThreadContext(state.context))
            }
            acc
        }
    }
}

class ThreadContextState(size: Int, val context: CoroutineContext) {
    val values = arrayOfNulls<Any>(size)
    val elements = arrayOfNulls<ThreadContextElement<*>>(size)
    private var count = 0

    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[count] = value
        elements[count++] = element
    }
}

class NamedMarker(val name: String, val tag: Int) {
    override fun toString(): String = name
}
