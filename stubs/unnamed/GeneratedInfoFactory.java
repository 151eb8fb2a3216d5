package unnamed;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (the generated schema info factory). */
public final class GeneratedInfoFactory implements InfoFactory {
    public static final GeneratedInfoFactory INSTANCE = new GeneratedInfoFactory();
}
