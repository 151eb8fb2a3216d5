// Stands in for the library's pending callback: the owner that registered it and its cancellable task.
package unnamed;

import android.os.CancellationSignal;

public final class CallbackEntry {
    public final Owner owner;
    public final CancellationSignal task;

    public CallbackEntry(Owner owner, CancellationSignal task) {
        this.owner = owner;
        this.task = task;
    }
}
