/*
 * Passes only the name on to PrefProperty, which stores it.
 */
package unnamed;

/**
 * A LocalConfig property.
 */
public final class PropertyRef extends PrefProperty {
    public PropertyRef(Class owner, String name, String signature) {
        super(name);
    }
}
