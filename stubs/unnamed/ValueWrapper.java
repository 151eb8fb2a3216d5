package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a value wrapper). */
public final class ValueWrapper {
    public final ProvidedValue value;

    public ValueWrapper(ProvidedValue value) {
        this.value = value;
    }
}
