package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a provided value). */
public class ProvidedValue {
}
