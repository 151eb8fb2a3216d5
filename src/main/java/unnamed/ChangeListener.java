/*
 * Receives notice of tracked items being added or removed, and of start and stop.
 */
package unnamed;

public interface ChangeListener {
    void onAdd(TrackedItem item);

    void onRemove(TrackedItem item);

    void onStart();

    void onStop();
}
