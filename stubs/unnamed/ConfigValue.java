package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a config value). */
public final class ConfigValue {
    public final int value;

    public ConfigValue(int value) {
        this.value = value;
    }
}
