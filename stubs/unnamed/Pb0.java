// Stands in for the library's precondition helpers (obfuscated name).
package unnamed;

public abstract class Pb0 {
    /** Checks an argument: throws IllegalArgumentException when the condition is false. */
    public static void d(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
