/*
 * Holds callback entries and can cancel the tasks of every entry whose owner is a given object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackList implements Iterable<CallbackEntry> {

    public final ArrayList<CallbackEntry> items = new ArrayList<>();

    /**
     * Matches owners by identity and collects the matches first, so cancel runs only after
     * iteration over items ends. Entries stay in the list, and the result is true if any matched.
     */
    public final boolean cancelByOwner(Owner owner) {
        ArrayList arrayList = new ArrayList();

        for (Object arrayElem : this.items) {
            CallbackEntry callbackEntry = (CallbackEntry) arrayElem;
            if (callbackEntry.owner == owner) {
                arrayList.add(callbackEntry);
            }
        }
        if (arrayList.isEmpty()) {
            return false;
        }

        for (Object arrayElem2 : arrayList) {
            ((CallbackEntry) arrayElem2).task.cancel();
        }
        return true;
    }

    @Override
    public final Iterator<CallbackEntry> iterator() {
        return this.items.iterator();
    }
}
