// Stands in for the library's object that a Factory creates.
package unnamed;

public interface Instance {
}
