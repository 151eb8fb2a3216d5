package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a schema info factory). */
public final class TaggedFactory implements InfoFactory {
    public final int tag;

    public TaggedFactory(int tag) {
        this.tag = tag;
    }
}
