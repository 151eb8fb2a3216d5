package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the main screen's preset database helper and the database opened from it. */
public final class PresetStore {
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    /**
     * Both arguments are ignored; the fields stay null until set.
     */
    public PresetStore(int flags, boolean open) {
    }
}
