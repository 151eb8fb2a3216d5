package unnamed;

/**
 * A Prefs property read through a receiver instance.
 */
public final class BoundPropertyHandle extends PropertyHandle {
    public BoundPropertyHandle(Object receiver, Class owner, String name, String signature, int flags) {
        // Only the name is kept; receiver, owner, signature and flags are dropped.
        super(name);
    }
}
