// Stands in for the library's owner of callbacks in a CallbackList.
package unnamed;

public interface Owner {
}
