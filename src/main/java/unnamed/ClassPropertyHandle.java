package unnamed;

/**
 * A Prefs property read through its class.
 */
public final class ClassPropertyHandle extends PropertyHandle {
    public ClassPropertyHandle(Class owner, String name, String signature) {
        // Only the name is kept; owner and signature are dropped.
        super(name);
    }
}
