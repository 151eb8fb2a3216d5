// Stands in for the library's listener that a ListenerState holds.
package unnamed;

public interface StateListener {
}
