package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the ads SDK's session manager: the shared ad session state that the main screen
 * clears when it closes. No ad server is reached, so a refresh has nothing to renew.
 */
public final class SessionManager {
    public static final SessionManager instance = new SessionManager();
    public static final HashMap<String, Object> session = new HashMap<>();
    public static Object listener;

    public void refresh() {
    }
}
