package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (a composite schema info factory). */
public final class CompositeFactory implements InfoFactory {
    public final int tag;
    public final InfoFactory[] factories;

    public CompositeFactory(int tag, InfoFactory[] factories) {
        this.tag = tag;
        this.factories = factories;
    }
}
