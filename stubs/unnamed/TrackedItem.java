// Stands in for the library's item that a ChangeListener hears added and removed.
package unnamed;

public interface TrackedItem {
}
