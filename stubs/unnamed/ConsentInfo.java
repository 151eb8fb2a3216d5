package unnamed;

/** Stand-in for UMP's consent information, one per app (see ConsentLoader). */
public final class ConsentInfo implements ConsentState {
    public final Object lock = new Object();
    public final ConsentLoader loader;
    public boolean requested;
    public Object callback;
    /** No consent server is reached, so the status stays unknown (0) unless a caller sets it. */
    public int consentStatus;

    public ConsentInfo(ConsentLoader loader) {
        this.loader = loader;
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }
}
