// Stand-ins for Guava's ListenableFuture internals (settable, immediate, transform, catching and
// timeout futures, callbacks, the direct executor) that AppUtils' kept library code calls;
// java.util.concurrent.CompletableFuture does the work.
package unnamed

import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeoutException

interface PendingResult : Future<Any?>

interface ListenableResult : PendingResult {
    fun addListener(listener: Runnable, executor: Executor)
}

// Guava's FutureCallback: onSuccess gets the value of a successful future.
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(th: Throwable)
}

fun interface ValueFunction {
    fun apply(input: Any?): Any?
}

fun interface AsyncValueFunction {
    fun apply(input: Any?): ListenableResult
}

fun interface AsyncSupplier {
    fun call(): ListenableResult
}

open class SettableResult : CompletableFuture<Any?>(), ListenableResult {
    override fun addListener(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }

    fun set(value: Any?): Boolean = complete(value)

    fun setException(th: Throwable): Boolean = completeExceptionally(th)

    fun fail(th: Throwable) {
        completeExceptionally(th)
    }

    fun complete() {
        complete(null)
    }

    // Takes the outcome of other once it is done.
    fun setFuture(other: ListenableResult) {
        // Guava's setFuture counts the future as set at once, so later set calls return false, and
        // cancelling it cancels other; this stub does neither before other finishes.
        other.addListener(CallbackListener(0, other, object : ResultCallback {
            override fun onSuccess(result: Any?) {
                complete(result)
            }

            override fun onFailure(th: Throwable) {
                completeExceptionally(th)
            }
        }), SameThreadExecutor.INSTANCE)
    }
}

class ImmediateValueFuture(value: Any?) : SettableResult() {
    init {
        complete(value)
    }

    companion object {
        @JvmField
        val NULL_RESULT = ImmediateValueFuture(null)
    }
}

class RunnableFutureTask : SettableResult(), Runnable {
    var task: AsyncSupplierTask? = null

    /**
     * CompletableFuture ignores cancel's interrupt flag, so cancelling this task interrupts no
     * running thread, unlike Guava's task future.
     */
    override fun run() {
        task?.run()
    }
}

class AsyncSupplierTask(val future: SettableResult, val callable: AsyncSupplier) : Runnable {
    override fun run() {
        if (future.isDone) return
        try {
            future.setFuture(callable.call())
        } catch (e: Throwable) {
            future.setException(e)
        }
    }
}

// Runs as the input's listener: transforms the input's value, or passes its failure on.
abstract class ChainedFutureBase(val input: ListenableResult) : SettableResult(), Runnable {
    /**
     * Cancelling this future leaves the input running, whereas Guava's transform futures pass the
     * cancel on to their input.
     */
    abstract fun transform(value: Any?)

    override fun run() {
        try {
            transform(Uninterruptibles.getUninterruptibly(input))
        } catch (e: ExecutionException) {
            setException(e.cause ?: e)
        } catch (e: Throwable) {
            setException(e)
        }
    }
}

class TransformFuture(input: ListenableResult, val function: ValueFunction) : ChainedFutureBase(input) {
    override fun transform(value: Any?) {
        set(function.apply(value))
    }
}

class AsyncTransformFuture(input: ListenableResult, val function: AsyncValueFunction) : ChainedFutureBase(input) {
    override fun transform(value: Any?) {
        setFuture(function.apply(value))
    }
}

// Runs as the input's listener: passes its value on, and replaces a failure of exceptionType
// through the fallback.
abstract class FallbackFutureBase(val input: ListenableResult, val exceptionType: Class<*>) : SettableResult(), Runnable {
    /**
     * Cancelling this future leaves the input running, whereas Guava's catching futures cancel
     * their input.
     */
    abstract fun fallback(cause: Throwable)

    override fun run() {
        try {
            set(Uninterruptibles.getUninterruptibly(input))
        } catch (e: ExecutionException) {
            recover(e.cause ?: e)
        } catch (e: Throwable) {
            recover(e)
        }
    }

    private fun recover(cause: Throwable) {
        if (!exceptionType.isInstance(cause)) {
            setException(cause)
            return
        }
        try {
            fallback(cause)
        } catch (e: Throwable) {
            setException(e)
        }
    }
}

class FallbackFuture(input: ListenableResult, exceptionType: Class<*>, val function: ValueFunction) : FallbackFutureBase(input, exceptionType) {
    override fun fallback(cause: Throwable) {
        set(function.apply(cause))
    }
}

class AsyncFallbackFuture(input: ListenableResult, exceptionType: Class<*>, val function: AsyncValueFunction) : FallbackFutureBase(input, exceptionType) {
    override fun fallback(cause: Throwable) {
        setFuture(function.apply(cause))
    }
}

class TimedFuture : SettableResult() {
    var inputFuture: ListenableResult? = null
    var scheduledTimeout: ScheduledFuture<*>? = null
}

// Both the scheduled timeout and the input's listener; the first run decides, later runs do nothing.
class TimeoutTrigger : Runnable {
    var timedFuture: TimedFuture? = null

    override fun run() {
        val timed = timedFuture ?: return
        val input = timed.inputFuture ?: return
        timedFuture = null
        if (input.isDone) {
            timed.scheduledTimeout?.cancel(false)
            timed.setFuture(input)
        } else {
            timed.setException(TimeoutException("Timed out"))
            input.cancel(true)
        }
    }
}

// Hands the future's value or failure to the callback (kind 0, the only one created).
class CallbackListener(val tag: Int, val future: Future<*>, val callback: ResultCallback) : Runnable {
    override fun run() {
        val value = try {
            Uninterruptibles.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: Throwable) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

enum class SameThreadExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }
}

object Component {
    // A task the executor rejects fails the future instead of throwing.
    fun propagatingExecutor(executor: Executor, future: SettableResult): Executor = Executor { command ->
        try {
            executor.execute(command)
        } catch (e: RejectedExecutionException) {
            future.setException(e)
        }
    }
}

object FormatUtils {
    fun formatMessage(template: String, vararg args: Any?): String = String.format(template, *args)
}

class WrappedExecutionError(cause: Error?) : Error(cause)
