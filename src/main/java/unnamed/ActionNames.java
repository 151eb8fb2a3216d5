package unnamed;

/**
 * The app's broadcast actions: its package name followed by the action's suffix. The service and
 * the screen build them through appInfo and registry, the same object.
 */
public final class ActionNames {
    public static final ActionNames appInfo = new ActionNames();
    public static final ActionNames registry = appInfo;

    public final String packageName = "fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq";
    public final String prefix = packageName;

    private ActionNames() {
    }

    public ActionNames current() {
        return this;
    }

    /**
     * Plain concatenation with no separator, so the suffix carries its own leading dot or other
     * delimiter.
     */
    public static String action(String packageName, String suffix) {
        return packageName + suffix;
    }

    /**
     * Same as action; prefix and packageName hold the same string.
     */
    public static String concat(String prefix, String suffix) {
        return action(prefix, suffix);
    }
}
