package unnamed;

/** The main screen's callback for a granted notification permission (kind 1): nothing to keep. */
public final class PermissionGrantedCallback implements Runnable {
    public final int kind;

    public PermissionGrantedCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Empty: a grant needs no record, as isGranted reflects it.
     */
    @Override
    public void run() {
    }
}
