// Stands in for Kotlin's reflection factory under its other name; factory is ReflectionSupport's.
package unnamed;

public final class Reflection extends ReflectionSupport {
    private Reflection() {
    }
}
