// Stand-in for small library helpers that the kept fragments and MainService reach through one
// name: Guava's uninterruptible get and the registration of configuration-change callbacks.
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import java.util.concurrent.Future

object ConfigChangeNotifier {
    // Waits for the future even when interrupted, then restores the interrupt flag.
    @JvmStatic
    fun awaitResult(future: Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt()
        }
    }

    // The listener hears every configuration change (e.g. night mode) of the context's process.
    @JvmStatic
    fun addListener(context: Context, listener: ComponentCallbacks) {
        context.registerComponentCallbacks(listener)
    }
}
