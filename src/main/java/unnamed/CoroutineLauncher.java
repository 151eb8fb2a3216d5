package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts coroutine blocks in a scope (kotlinx-coroutines' launch); also lists the music players skip-aware. */
public final class CoroutineLauncher {
    /** Players that stop on a skip: the music card sends play after skipping in them. */
    public static final String[] musicPlayerPackages = {"com.spotify.music", "com.amazon.mp3"};

    /** A null context adds nothing to the scope's; defaults is the caller's Kotlin default-argument mask. */
    public static Job launch(CoroutineScope scope, CoroutineContext context,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // CoroutineStart.DEFAULT schedules the block at once. Cancelling the scope or the returned
        // Job cancels the block.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * Same as launch: scope, context and block pass through unchanged.
     */
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context,
                                    Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return launch(scope, context, block, defaults);
    }
}
