package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** Kotlin's null and init checks, for Java callers. */
public final class Checks {
    public static void throwUninitializedProperty(String name) {
        // Always throws; the message names the property that was never set.
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
