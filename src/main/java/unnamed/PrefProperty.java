package unnamed;

/**
 * A property of a preferences or config model; a preference without its own key is stored under
 * the property's name.
 */
public abstract class PrefProperty {
    /**
     * The fallback preference key; renaming it changes where values are stored.
     */
    public final String name;

    public PrefProperty(String name) {
        this.name = name;
    }
}
