/*
 * Gathers unrelated static helpers in one companion object: future chaining and timeout wrappers,
 * RecyclerView scroll metrics, equalizer preset loading, a lifecycle-bound coroutine scope cache,
 * package and signature checks, coroutine thread-context install and restore, ad URL parameter
 * rewriting, MediaFormat setters and a file-tail record search. The abstract onLayout is the only
 * member outside the companion. The companion fields selectedPreset and presets hold shared state
 * that loadEqualizerPresets writes, and presets is lateinit, so it must be loaded before it is
 * read. updateState and restoreThreadContext work as a pair: the value returned by the first is
 * passed to the second with the same context.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.ads.zzged

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.io.IOException
import java.io.RandomAccessFile
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

abstract class AppUtils {
    abstract fun onLayout(target: LayoutTarget, x: Float, y: Float)

    companion object {
        // Index into presets of the chosen preset; loadEqualizerPresets resets it to 0 when the
        // saved index falls past the end of the loaded list.
        @JvmField
        var selectedPreset: Int = 0
        // Set by loadEqualizerPresets; reading it before that first call throws
        // UninitializedPropertyAccessException.
        lateinit var presets: ArrayList<EqPreset>
        var isReady: Boolean = true
        // Whether the knobs tick the vibrator; MainActivity copies it from Prefs.isVibrationOn.
        @JvmField
        var vibrationEnabled: Boolean = false
        // Fold operations passed to CoroutineContext.fold: countAllElements by
        // countThreadContextElements, findOneElement by restoreThreadContext and
        // updateStateElement by updateState.
        val countAllElements = ThreadContextFold(6)
        val findOneElement = ThreadContextFold(7)
        val updateStateElement = ThreadContextFold(8)
        val defaultCallback = IndexedCallback(10)
        val defaultHandler = IndexedHandler(17)
        val sharedExecutor = IndexedAction(2)
        // Sentinel state meaning no thread-context elements were installed. updateState returns it
        // for a count of 0, and restoreThreadContext compares by identity and skips it.
        val noThreadElements = NamedMarker("NO_THREAD_ELEMENTS", 3)

        // Throws IllegalArgumentException for any other order; findZipEocd calls it after setting
        // the order so that its int and short reads decode little-endian.
        fun checkLittleEndian(byteBuffer: ByteBuffer) {
            require(byteBuffer.order() == ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
        }

        // A null value maps to the shared NULL_RESULT instance instead of a new wrapper.
        fun immediateResult(value: Any?): ImmediateValueFuture {
            return if (value == null) ImmediateValueFuture.NULL_RESULT else ImmediateValueFuture(value)
        }

        // The task is attached to the future before the future is handed to the executor, so the
        // task is in place whenever the executor runs it. The future is returned at once, not when
        // the supplier finishes.
        fun executeAsync(callable: AsyncSupplier, executor: java.util.concurrent.Executor): RunnableFutureTask {
            val future = RunnableFutureTask()
            future.task = AsyncSupplierTask(future, callable)
            executor.execute(future)
            return future
        }

        // transform, transformAsync, catching and catchingAsync all follow one pattern. The
        // derived future is registered as a listener of input, on an executor that
        // Component.propagatingExecutor wraps together with that same future, and it is returned
        // before input completes.
        fun transform(input: ListenableResult, function: ValueFunction, executor: java.util.concurrent.Executor): TransformFuture {
            val chained = TransformFuture(input, function)
            input.addListener(chained, Component.propagatingExecutor(executor, chained))
            return chained
        }

        fun transformAsync(input: ListenableResult, function: AsyncValueFunction, executor: java.util.concurrent.Executor): AsyncTransformFuture {
            val formatter = AsyncTransformFuture(input, function)
            input.addListener(formatter, Component.propagatingExecutor(executor, formatter))
            return formatter
        }

        // An input that has already completed is returned as is, with nothing scheduled. Otherwise
        // the trigger is scheduled on service after time and is also added as a same-thread
        // listener of input, so it is invoked when input completes and when the delay elapses. The
        // caller gets the wrapper, not input.
        fun withTimeout(input: ListenableResult, time: Long, unit: TimeUnit, service: ScheduledExecutorService): ListenableResult {
            if (input.isDone) {
                return input
            }
            val timedFuture = TimedFuture()
            timedFuture.inputFuture = input
            val trigger = TimeoutTrigger()
            trigger.timedFuture = timedFuture
            timedFuture.scheduledTimeout = service.schedule(trigger, time, unit)
            input.addListener(trigger, SameThreadExecutor.INSTANCE)
            return timedFuture
        }

        // Never waits for completion: an unfinished future gets IllegalStateException. A finished
        // one is read without interruption, and its failure is rethrown as ExecutionException.
        @Throws(ExecutionException::class)
        fun getDone(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(
                    FormatUtils.formatMessage(
                        "Future was expected to be done: %s",
                        future
                    )
                )
            }
            return Uninterruptibles.getUninterruptibly(future)
        }

        // Blocks until result completes and ignores interrupts. A failure whose cause is an Error
        // is rethrown wrapped in WrappedExecutionError, and any other cause is wrapped in zzged,
        // so callers never see a checked ExecutionException.
        fun getUnchecked(result: PendingResult): Any? {
            return try {
                Uninterruptibles.getUninterruptibly(result)
            } catch (e: ExecutionException) {
                if (e.cause is Error) {
                    throw WrappedExecutionError(e.cause as Error?)
                }
                throw zzged(e.cause)
            }
        }

        // The callback runs on executor when input completes, through a CallbackListener that
        // holds input and callback.
        fun addCallback(input: ListenableResult, callback: ResultCallback, executor: java.util.concurrent.Executor) {
            input.addListener(CallbackListener(0, input, callback), executor)
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        // Extent for RecyclerView scroll metrics between two laid-out child views. Without smooth
        // it counts adapter positions inclusively, so positions 3 and 7 give 5. With smooth it is
        // the pixel distance from the start of view to the end of view2, capped at the total
        // space. An empty layout, no items or a null view gives 0.
        fun getItemCountBetween(
            state: RecyclerView.State,
            helper: OrientationHelper,
            view: View?,
            view2: View?,
            layoutManager: ListLayoutManager,
            smooth: Boolean
        ): Int {
            return if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
                0
            } else if (!smooth) {
                abs(ListLayoutManager.getPosition(view) - ListLayoutManager.getPosition(view2)) + 1
            } else {
                min(
                    helper.getTotalSpace(),
                    helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)
                )
            }
        }

        // Offset in the same units as getItemCountBetween. itemsBefore counts the items ahead of
        // the lower position, or behind the higher one when reverseLayout is set: with 50 items
        // and positions 10 and 14 it is 10, or 50-14-1 = 35 when reversed. With smooth it becomes
        // pixels. A 500 px span over 5 items is 100 px per item, times 10 gives 1000, plus how far
        // the start of view lies above the start padding (30 for a start of -30 with no padding),
        // for 1030.
        fun computeScrollOffset(
            state: RecyclerView.State,
            helper: OrientationHelper,
            view: View?,
            view2: View?,
            layoutManager: ListLayoutManager,
            smooth: Boolean,
            reverseLayout: Boolean
        ): Int {
            if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
                return 0
            }
            val minPosition = min(ListLayoutManager.getPosition(view), ListLayoutManager.getPosition(view2))
            val maxPosition = max(ListLayoutManager.getPosition(view), ListLayoutManager.getPosition(view2))
            val itemsBefore = if (reverseLayout) {
                max(
                    0,
                    (state.getItemCount() - maxPosition) - 1
                )
            } else {
                max(0, minPosition)
            }
            return if (!smooth) {
                itemsBefore
            } else {
                Math.round(
                    abs(helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)) / (abs(
                        ListLayoutManager.getPosition(
                            view
                        ) - ListLayoutManager.getPosition(view2)
                    ) + 1).toFloat() * itemsBefore + (helper.getStartAfterPadding() - helper.getDecoratedStart(view))
                )
            }
        }

        // Total range for the same metric. Without smooth it is the item count. With smooth it is
        // the average pixel size per visible item times the item count, so 100 px times 50 items
        // gives 5000, truncated toward zero. Offset, extent and range must all use the same smooth
        // flag so that their units agree.
        fun computeScrollRange(
            state: RecyclerView.State,
            helper: OrientationHelper,
            view: View?,
            view2: View?,
            layoutManager: ListLayoutManager,
            smooth: Boolean
        ): Int {
            return if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || view == null || view2 == null) {
                0
            } else if (!smooth) {
                state.getItemCount()
            } else {
                (((helper.getDecoratedEnd(view2) - helper.getDecoratedStart(view)) / (abs(
                    ListLayoutManager.getPosition(
                        view
                    ) - ListLayoutManager.getPosition(view2)
                ) + 1).toFloat()) * state.getItemCount()).toInt()
            }
        }

        // A null context does nothing, and presets and selectedPreset keep their values. The
        // dynamicsEnabled setting (ten-band mode) picks both the saved position and the 10-band or
        // 5-band table.
        @JvmStatic
        fun loadEqualizerPresets(context: Context?) {
            if (context != null) {
                // Read before the query so that it can be checked against the size of the loaded
                // list at the end.
                selectedPreset = if (AppSettings.get().dynamicsEnabled) Prefs.getPresetPosition10Bands() else Prefs.getPresetPosition5Bands()

                val equalizerDatabaseHelper = PresetDbHelper(context)
                val arrayList = ArrayList<EqPreset>()
                try {
                    val writableDatabase = equalizerDatabaseHelper.getReadableDatabase()
                    // Rows come in descending sort order, so presets keeps that order and
                    // selectedPreset indexes into it.
                    val cursor = writableDatabase.query(
                        if (AppSettings.get().dynamicsEnabled) "equalizer_10bands" else "equalizer_5bands",
                        null, null, null, null, null, "sort desc"
                    )
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            val equalizerTable = EqPreset()
                            equalizerTable.id = cursor.getInt(cursor.getColumnIndexOrThrow("_ID"))
                            equalizerTable.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                            val bandsCount =
                                if (AppSettings.get().dynamicsEnabled) 10 else 5
                            // Band levels are read column by column in the order of the 5-band or
                            // 10-band column table, so levels[i] holds band i.
                            val iArr = IntArray(bandsCount)
                            for (i in 0 until bandsCount) {
                                iArr[i] = cursor.getInt(
                                    cursor.getColumnIndexOrThrow(
                                        if (AppSettings.get().dynamicsEnabled) {
                                            EqualizerBandColumns.DB_TABLE_EQ_10_BANDS[i]
                                        } else {
                                            EqualizerBandColumns.DB_TABLE_EQ_5_BANDS[i]
                                        }
                                    )
                                )
                            }
                            equalizerTable.levels = iArr
                            equalizerTable.sort = cursor.getInt(cursor.getColumnIndexOrThrow("sort"))
                            equalizerTable.flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag"))
                            arrayList.add(equalizerTable)
                        }
                        cursor.close()
                    }
                    writableDatabase.close()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                presets = arrayList
                // A saved index past the end falls back to 0, for example 7 with only 5 presets;
                // with no rows it also becomes 0.
                selectedPreset = if (selectedPreset < arrayList.size) selectedPreset else 0
            }
        }

        // The activity's lifecycle, and per lifecycle the reference that caches its scope.
        val AdFreeBaseActivity<*>.lifecycleRegistry: Lifecycle
            get() = lifecycle

        val Lifecycle.scopeReference: Lazy<AtomicReference<LifecycleScope?>>
            get() = scopeReferences.getOrPut(this) { lazyOf(AtomicReference<LifecycleScope?>()) }

        // Keys are held weakly, so an entry is dropped once its Lifecycle is no longer reachable.
        // Each value is an already initialized Lazy around an empty reference.
        val scopeReferences = WeakHashMap<Lifecycle, Lazy<AtomicReference<LifecycleScope?>>>()

        @JvmStatic
        fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.getColor())
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.getColorStateList()
            }
            return null
        }

        // Extension function on AdFreeBaseActivity (self is the activity)
        fun AdFreeBaseActivity<*>.getOrCreateScope(): LifecycleScope {
            // Lazily creates one scope per lifecycle registry and caches it in scopeReference.
            val lifecycle = lifecycleRegistry
            val scopeReference = lifecycle.scopeReference
            while (true) {
                val current = scopeReference.value.get()
                if (current != null) return current

                // The SupervisorJob keeps one failed child coroutine from cancelling the scope's
                // other children.
                val job = SupervisorJob()
                val context = job + Dispatchers.Main.immediate
                val newScope = LifecycleScope(lifecycle, context)

                val reference = scopeReference.value
                // Publish the new scope only if no other thread has set one meanwhile
                do {
                    // Only the thread whose compareAndSet wins launches the observer-registering
                    // block and returns its own scope. A losing thread finds the reference
                    // non-null, leaves the do loop, drops its scope and returns the winner's scope
                    // on the next pass of the outer loop.
                    if (reference.compareAndSet(null, newScope)) {
                        CoroutineLauncher.launchDefault(
                            newScope,
                            Dispatchers.Main.immediate,
                            RegisterObserverBlock(newScope, null),
                            2
                        )
                        return newScope
                    }
                } while (reference.get() == null)
            }
        }

        // Uses the application context's package manager. A null context, or a null or empty
        // package name, gives false without any lookup.
        fun hasLaunchIntent(context: Context?, packageName: String?): Boolean {
            if (context != null && !TextUtils.isEmpty(packageName)) {
                val packageManager: PackageManager = context.applicationContext.packageManager
                if (packageManager.getLaunchIntentForPackage(packageName!!) != null) {
                    return true
                }
            }
            return false
        }

        /** Whether the store with this package name (e.g. com.android.vending) installed the app. */
        fun isInstalledBy(context: Context, installer: String): Boolean {
            return installer == context.packageManager.getInstallerPackageName(context.packageName)
        }

        // First requires, through checkPackageOp, that uid belongs to the Play services package,
        // then loads that package's PackageInfo. A signature that hasTrustedSignature accepts with
        // false passes at once. One accepted only with true passes only when DebugCertPolicy
        // honors debug certificates for the verifier's context; otherwise a warning is logged and
        // false is returned. A missing package also gives false.
        fun isGmsPackageTrusted(context: Context, uid: Int): Boolean {
            val packageInfo: PackageInfo?
            if (checkPackageOp(uid, context, "com.google.android.gms")) {
                val packageManager = context.packageManager
                try {
                    packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64)
                } catch (e: PackageManager.NameNotFoundException) {
                    if (Log.isLoggable("UidVerifier", 3)) {
                        Log.d(
                            "UidVerifier",
                            "Package manager can't find google play services package, defaulting to false"
                        )
                    }
                    return false
                }
                val instance = SignatureVerifier.getInstance(context)
                if (packageInfo != null) {
                    if (!SignatureVerifier.hasTrustedSignature(packageInfo, false)) {
                        if (!SignatureVerifier.hasTrustedSignature(packageInfo, true)) {
                            return false
                        }
                        if (!DebugCertPolicy.honorsDebugCertificates(instance.context as Context)) {
                            Log.w(
                                "GoogleSignatureVerifier",
                                "Test-keys aren't accepted on this build."
                            )
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }

        // Undoes updateState for the same context, and noThreadElements means nothing was
        // installed. A state that is not a ThreadContextState is the old value of a single
        // element, which is found again by folding with findOneElement. Otherwise each element
        // gets back its own saved value from values.
        fun restoreThreadContext(context: CoroutineContext, obj: Any?) {
            if (obj !== noThreadElements) {
                if (obj !is ThreadContextState) {
                    val element = context.fold(null, findOneElement)
                    if (element == null) {
                        throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                    }
                    (element as ThreadContextElement<Any?>).restoreThreadContext(context, obj)
                    return
                }
                val elements = obj.elements
                val last = elements.size - 1
                if (last >= 0) {
                    // The elements are restored in the reverse order of their install.
                    for (i in last downTo 0) {
                        (elements[i] as ThreadContextElement<Any?>).restoreThreadContext(context, obj.values[i])
                    }
                }
            }
        }

        // The fold starts at 0. updateState treats an Int result as a count and any other result
        // as a single element.
        fun countThreadContextElements(context: CoroutineContext): Any {
            return context.fold(0, countAllElements)!!
        }

        // Always throws. missing holds the bits set in requiredMask but not in seenMask, and bit i
        // names element i of descriptor. Required 0b1011 with seen 0b0001 leaves 0b1010, which
        // names elements 1 and 3 and gives the plural message. ushr shifts in zeros, so missing is
        // 0 after the 32 passes.
        fun throwMissingFields(seenMask: Int, requiredMask: Int, descriptor: SerialDescriptor) {
            val missingFields = ArrayList<String>()
            var missing = requiredMask and seenMask.inv()
            for (bit in 0..31) {
                if ((missing and 1) != 0) {
                    missingFields.add(descriptor.getElementName(bit))
                }
                missing = missing ushr 1
            }
            val serialName = descriptor.serialName
            val message = if (missingFields.size == 1) {
                "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
            } else {
                "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
            }
            throw MissingFieldException(missingFields, message, null)
        }

        // AppOpsManager.checkPackage throws SecurityException when the package does not belong to
        // uid, and that maps to false. A missing app-ops service throws NullPointerException,
        // which is not caught here.
        fun checkPackageOp(uid: Int, context: Context, packageName: String): Boolean {
            val wrapper = PackageWrappers.of(context)
            return try {
                val appOpsManager = wrapper.context.getSystemService("appops") as AppOpsManager?
                if (appOpsManager == null) {
                    throw NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null")
                }
                appOpsManager.checkPackage(uid, packageName)
                true
            } catch (e: SecurityException) {
                false
            }
        }

        // Installs the context's thread-context elements and returns the state that
        // restoreThreadContext needs. A null countOrElement is counted first. A count of 0 returns
        // the noThreadElements marker. An Int builds a ThreadContextState of that size and folds
        // updateStateElement over the context to fill it.
        fun updateState(context: CoroutineContext, countOrElement: Any?): Any? {
            var obj2: Any? = countOrElement
            if (countOrElement == null) {
                obj2 = countThreadContextElements(context)
            }
            if (obj2 === 0) {
                return noThreadElements
            }
            if (obj2 !is Int) {
                // A single element is installed directly, and its old value is the state.
                return (obj2 as ThreadContextElement<Any?>).updateThreadContext(context)
            }
            return context.fold(
                ThreadContextState(
                    obj2, context
                ), updateStateElement
            )
        }

        // Keeps an adurl parameter last. When the url contains &adurl or, failing that, ?adurl,
        // key=value& is inserted right after the & or ?, so a?b=1&adurl=z with k and v becomes
        // a?b=1&k=v&adurl=z. Without adurl the pair is appended through Uri.Builder. A null url
        // throws.
        fun appendQueryParam(url: String?, key: String?, value: String?): Uri {
            var indexOf = url!!.indexOf("&adurl")
            if (indexOf == -1) {
                indexOf = url.indexOf("?adurl")
            }
            if (indexOf != -1) {
                val i = indexOf + 1
                val substring = url.substring(0, i)
                val substring2 = url.substring(i)
                val sb = StringBuilder(substring)
                OutlinedHelpers.appendAll(sb, key, "=", value, "&")
                sb.append(substring2)
                return Uri.parse(sb.toString())
            }
            return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build()
        }

        // The package that owns this string resource can differ from the app's own package name.
        // If the resource is not found, the context's package name is used.
        fun getPackageNameFromResources(context: Context): String {
            return try {
                context.resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            } catch (e: Resources.NotFoundException) {
                context.packageName
            }
        }

        // -1 marks an unset value and leaves the format unchanged; any other value needs a
        // non-null key.
        fun setIntegerIfValid(mediaFormat: MediaFormat, key: String?, value: Int) {
            if (value != -1) {
                mediaFormat.setInteger(key!!, value)
            }
        }

        // Two nulls, or the same reference, are equal. Otherwise a null never equals a non-null,
        // and equals decides.
        fun equalsNullable(obj: Any?, obj2: Any?): Boolean {
            return if (obj === obj2) true else (obj != null && obj == obj2)
        }

        // Each array goes under a key built from "csd-" and its list index. ByteBuffer.wrap shares
        // each array instead of copying it.
        fun setCodecSpecificData(mediaFormat: MediaFormat, list: List<ByteArray>) {
            for (i in list.indices) {
                mediaFormat.setByteBuffer(
                    ByteBufferUtils.indexedKey(i, "csd-"),
                    ByteBuffer.wrap(list[i])
                )
            }
        }

        // Acts only when the gating flag is false or forceAppend is set, the id provider is
        // enabled, str is non-empty and an event id exists; otherwise str comes back unchanged.
        // With placeholder replacement on and the placeholder present in str, a click pattern
        // match is tried before an impression match. Each match logs _ac or _ai with extras from
        // map, adds the app ids and replaces the placeholder with the event id. Otherwise, unless
        // fbs_aeid is already present or a flag skips it, a match adds the app ids and an fbs_aeid
        // parameter.
        fun appendAdIds(
            str: String?,
            context: Context,
            forceAppend: Boolean,
            map: HashMap<String, Any?>
        ): String? {
            var str = str
            val gatingFlag = AdFlags.appendGatingFlag
            val config = Config.instance
            val values = config.values
            if (!(values.get(gatingFlag) as Boolean) || forceAppend) {
                val services = AdServices.instance
                val idProvider = services!!.idProvider
                val matcher = services.matcher
                if (idProvider!!.isEnabled(context) && !TextUtils.isEmpty(str)) {
                    val eventId = idProvider.getEventId(context)
                    if (eventId != null) {
                        val placeholder = values.get(AdFlags.eventIdPlaceholder) as String
                        if ((values.get(AdFlags.replacePlaceholderEnabled) as Boolean) && str!!.contains(placeholder)) {
                            val clickFlag = AdFlags.clickUrlPattern
                            val acPattern = config.values.get(clickFlag) as String
                            if (UrlMatcher.matches(str, matcher.clickPatterns, acPattern)) {
                                val map2 = map["_ac"] as Map<String, Any>?
                                idProvider.logEvent(context, "_ac", eventId, EventIdProvider.toBundle(map2))
                                return appendAppIds(context, str).replace(placeholder, eventId)
                            }
                            val impressionFlag = AdFlags.impressionUrlPattern
                            val aiPattern = config.values.get(impressionFlag) as String
                            if (UrlMatcher.matches(str, matcher.impressionPatterns, aiPattern)) {
                                val map2 = map["_ai"] as Map<String, Any>?
                                idProvider.logEvent(context, "_ai", eventId, EventIdProvider.toBundle(map2))
                                return appendAppIds(context, str).replace(placeholder, eventId)
                            }
                        } else if (!str!!.contains("fbs_aeid") && !(values.get(AdFlags.skipEventIdParam) as Boolean)) {
                            val clickFlag2 = AdFlags.clickUrlPattern
                            val acPattern2 = config.values.get(clickFlag2) as String
                            if (UrlMatcher.matches(str, matcher.clickPatterns, acPattern2)) {
                                val map2 = map["_ac"] as Map<String, Any>?
                                idProvider.logEvent(context, "_ac", eventId, EventIdProvider.toBundle(map2))
                                return appendQueryParam(
                                    appendAppIds(
                                        context,
                                        str
                                    ), "fbs_aeid", eventId
                                ).toString()
                            } else {
                                val impressionFlag2 = AdFlags.impressionUrlPattern
                                val aiPattern2 = config.values.get(impressionFlag2) as String
                                if (UrlMatcher.matches(str, matcher.impressionPatterns, aiPattern2)) {
                                    val map2 = map["_ai"] as Map<String, Any>?
                                    idProvider.logEvent(context, "_ai", eventId, EventIdProvider.toBundle(map2))
                                    // Unlike the click branch, this assigns str and falls through
                                    // to the return, with the same result.
                                    str = appendQueryParam(
                                        appendAppIds(
                                            context,
                                            str
                                        ), "fbs_aeid", eventId
                                    ).toString()
                                }
                            }
                        }
                    }
                }
            }
            return str
        }

        // Adds gmp_app_id and then fbs_aiid, each only when it is absent from str and its id is
        // non-empty. Both go through appendQueryParam, so they land before any adurl parameter.
        fun appendAppIds(context: Context, str: String?): String {
            val services = AdServices.instance
            var str = str
            val idProvider = services!!.idProvider
            val appId = idProvider.getAppId(context)
            val appInstanceId = idProvider.getAppInstanceId(context)
            if (!str!!.contains("gmp_app_id") && !TextUtils.isEmpty(appId)) {
                str = appendQueryParam(str, "gmp_app_id", appId).toString()
            }
            return if (str!!.contains("fbs_aiid") || TextUtils.isEmpty(appInstanceId)) str else appendQueryParam(
                str,
                "fbs_aiid",
                appInstanceId
            ).toString()
        }

        // Registers a FallbackFuture built with the exception class cls, in the same way as
        // transform.
        fun catching(
            input: ListenableResult,
            cls: Class<*>,
            function: ValueFunction,
            executor: java.util.concurrent.Executor
        ): FallbackFuture {
            val fallback = FallbackFuture(input, cls, function)
            input.addListener(fallback, Component.propagatingExecutor(executor, fallback))
            return fallback
        }

        // Searches the file tail for a record that starts with a fixed 32-bit value and whose
        // 16-bit field 20 bytes in equals the number of bytes after the 22-byte record. It reads
        // the last min(maxCommentSize, length - 22) + 22 bytes, so length 100 with maxCommentSize
        // 10 reads 32 bytes from offset 68. Candidates are scanned backward from the end, so the
        // match nearest the end wins: a hit at buffer offset 10 with 0 trailing bytes gives a
        // slice from there and an absolute offset of 78. Files under 22 bytes, or with no match,
        // give null.
        @Throws(IOException::class)
        fun findZipEocd(randomAccessFile: RandomAccessFile, maxCommentSize: Int): Pair<ByteBuffer, Long>? {
            val j: Long
            var duplicate: ByteBuffer
            var i2 = -1
            val length = randomAccessFile.length()
            if (length < 22) {
                return null
            }
            val readSize = min(maxCommentSize.toLong(), length - 22).toInt()
            val allocate = ByteBuffer.allocate(readSize + 22)
            allocate.order(ByteOrder.LITTLE_ENDIAN)
            j = length - allocate.capacity()
            randomAccessFile.seek(j)
            randomAccessFile.readFully(allocate.array(), allocate.arrayOffset(), allocate.capacity())
            checkLittleEndian(allocate)
            val limit = allocate.capacity() - 22
            if (limit >= 0) {
                // The trailing count is a 16-bit field, so at most 65535 bytes after the record
                // are checked.
                val min2 = min(limit, 65535)
                for (i3 in 0..min2) {
                    val i4 = limit - i3
                    if (allocate.getInt(i4) == 101010256 && (allocate.getShort(i4 + 20)
                            .toInt() and 65535) == i3
                    ) {
                        i2 = i4
                        break
                    }
                }
            }
            if (i2 == -1) {
                return null
            }
            allocate.position(i2)
            // The slice starts at the record and shares the buffer's content. A new slice is
            // big-endian, so the order is set again.
            duplicate = allocate.slice()
            duplicate.order(ByteOrder.LITTLE_ENDIAN)
            return Pair.create(
                duplicate,
                j + i2
            )
        }

        // Async counterpart of catching, using AsyncFallbackFuture.
        fun catchingAsync(
            input: ListenableResult,
            cls: Class<*>,
            function: AsyncValueFunction,
            executor: java.util.concurrent.Executor
        ): AsyncFallbackFuture {
            val fallback = AsyncFallbackFuture(input, cls, function)
            input.addListener(fallback, Component.propagatingExecutor(executor, fallback))
            return fallback
        }

        // Returns a SettableResult that already holds th as its failure.
        fun immediateFailure(th: Throwable): SettableResult {
            val result = SettableResult()
            result.setException(th)
            return result
        }
    }
}
