package unnamed;

/**
 * UMP consent callbacks, by tag: 17, the consent request failed (the form step ends with its
 * error); 0, consent gathering is done on the screen, which then shows what follows from it.
 */
public final class ConsentCallback {
    public final int tag;
    public final Object target;

    public ConsentCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    public void onResult(Object formError) {
        switch (tag) {
            case 17 -> ((TaskCallback) target).onResult(formError);
            default -> ((AdFreeBaseActivity) target).onAdsReady();
        }
    }
}
