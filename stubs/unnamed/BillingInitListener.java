package unnamed;

/**
 * By tag: 4, the billing event handler of an ad-free screen (value is the screen; it takes no
 * action on billing errors); 0, the holder of the app's consent info (value), from `provider`.
 */
public final class BillingInitListener {
    public static final ConsentLoader provider = new ConsentLoader();
    public final int tag;
    public final Object value;

    public BillingInitListener(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    public void onBillingError(int code) {
    }
}
