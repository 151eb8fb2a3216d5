/*
 * Names a RemoteConfig property; only the name reaches the superclass.
 */
package unnamed;

/**
 * A RemoteConfig property.
 */
public final class ConfigProperty extends PrefProperty {
    public ConfigProperty(String name, String signature) {
        super(name);
    }
}
