package unnamed;

/**
 * A property of Prefs.
 */
public abstract class PropertyHandle extends PrefProperty {
    /**
     * Only the name is kept; it serves as the fallback key.
     */
    public PropertyHandle(String name) {
        super(name);
    }
}
