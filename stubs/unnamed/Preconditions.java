// Stands in for the library's precondition helpers.
package unnamed;

public abstract class Preconditions {
    /** Checks an argument: throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
