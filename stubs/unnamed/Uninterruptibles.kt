// Stand-in for Guava's Uninterruptibles, which the kept future fragments call.
package unnamed

import java.util.concurrent.Future

/**
 * Unlike Guava, getUninterruptibly declares no ExecutionException and returns Any? rather than the
 * future's value type.
 */
object Uninterruptibles {
    // Waits for the future even when interrupted, then restores the interrupt flag.
    @JvmStatic
    fun getUninterruptibly(future: Future<*>): Any? {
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
}
