package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayDeque;
import java.util.HashMap;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (the fragment manager's launch registry). */
public class FragmentRegistry {
    public final ArrayDeque<LaunchRecord> pendingLaunches = new ArrayDeque<>();
    public final Store store = new Store();

    /** Fragments by their `who` id. */
    public static final class Store {
        public final HashMap<String, Fragment> fragments = new HashMap<>();

        public Fragment findByWho(String who) {
            return fragments.get(who);
        }
    }
}
