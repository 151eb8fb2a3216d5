/*
 * Gives atomic access to two fields of RemainingCountState through reflective field updaters, an
 * int counter and a Set reference.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceUpdaterBase extends DebugLog {
    public static final AtomicReferenceFieldUpdater setUpdater = AtomicReferenceFieldUpdater.newUpdater(RemainingCountState.class, Set.class, "w");
    public static final AtomicIntegerFieldUpdater countUpdater = AtomicIntegerFieldUpdater.newUpdater(RemainingCountState.class, "x");

    @Override
    public final int decrementCount(FutureState state) {
        // Returns the count after the decrement, so a caller sees 0 when it removed the last one.
        return countUpdater.decrementAndGet(state);
    }

    @Override
    public final void casSet(FutureState state, Set set) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // Stores the set only while the field is null; once any thread has stored a value, the CAS
        // fails and the loop ends, so the first stored set wins.
        do {
            atomicReferenceFieldUpdater = setUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(state, null, set)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(state) == null);
    }
}
