/*
 * Defines a launchable coroutine block that starts the remove-ads purchase for the stored screen.
 * It finishes at once, without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The options menu's remove-ads step, launched on the screen's scope: starts the purchase. */
public final class CoroutineSequence implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdFreeBaseActivity activity;

    public CoroutineSequence(AdFreeBaseActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        AdFreeBaseActivity.purchaseRemoveAds(activity);
        // Returning Unit right away lets the launched job complete as soon as the purchase call
        // returns.
        return Unit.INSTANCE;
    }
}
