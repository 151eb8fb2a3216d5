package unnamed;

import android.util.Log;

/**
 * A log tree: writes reported errors to the system log.
 */
public final class LogTree {
    public final int kind;

    public LogTree(int kind) {
        this.kind = kind;
    }

    public final void log(Throwable t) {
        // String.valueOf turns a null message into the text "null".
        Log.e("Equalizer", String.valueOf(t.getMessage()), t);
    }
}
