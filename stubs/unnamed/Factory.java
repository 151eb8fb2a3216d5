// Stands in for the library's factory interface that UnusableFactory implements.
package unnamed;

public interface Factory {
    Instance create(Zn source, Params params);
}
