package unnamed;

/**
 * Runs before the service's notification channel is made; the platform needs no preparation.
 */
public final class NotificationSetup {
    private NotificationSetup() {
    }

    /**
     * Empty; calling it before creating the channel has no effect.
     */
    public static void setup() {
    }
}
