package unnamed;

/** The main screen's callback for a granted notification permission (kind 1): nothing to keep. */
public final class PermissionRequester implements Runnable {
    public final int kind;

    public PermissionRequester(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
