// Stands in for the coroutines library's holder of the value a flow emitted.
package unnamed;

public final class ValueHolder {
    public Object value;
}
