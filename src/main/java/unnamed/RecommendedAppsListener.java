package unnamed;

import java.util.ArrayList;

/** Receives the recommended apps (gift items) once they are loaded. */
public interface RecommendedAppsListener {
    /**
     * Elements are unchecked; each implementer casts to the item type it expects.
     */
    void onRecommendedAppsChanged(ArrayList<?> gifts);
}
