/*
 * Factory whose create always throws AssertionError. The int constructor ignores its argument and
 * delegates to the private one.
 */
package unnamed;

public class UnusableFactory implements Factory {
    @Override
    public final Instance create(Zn source, Params params) {
        throw new AssertionError("Factory should not be used");
    }

    private UnusableFactory() {
    }

    public UnusableFactory(int i) {
        this();
    }
}
