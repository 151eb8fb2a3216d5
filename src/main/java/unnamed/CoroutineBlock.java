/*
 * Adapts a CoroutineBody to the two-argument block that a coroutine launch takes, so that the
 * body's suspending work runs when the launched coroutine starts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The launched block that runs a CoroutineBody's suspending work. */
public final class CoroutineBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CoroutineScope scope;
    public final CoroutineBody body;

    public CoroutineBlock(CoroutineScope scope, CoroutineBody body, Continuation<?> completion) {
        this.scope = scope;
        this.body = body;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // The body's own result goes back unchanged to the caller. The scope given at launch is
        // not passed on to the body.
        return body.invokeSuspend(continuation);
    }
}
