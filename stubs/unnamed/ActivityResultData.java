package unnamed;

import android.content.Intent;

/** Stand-in for a library internal that the kept fragment TaggedDispatcher names (an activity result). */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
