package unnamed;

/**
 * One entry of RemoteConfig's gift list: a recommended app.
 */
public final class GiftItem {
    /**
     * The store id that GiftClickListener opens.
     */
    public String packageName;
    /**
     * The display name.
     */
    public String name;
}
