package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Holds the preset store for the main screen and the database opened from it. */
public final class EqualizerController2 {
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public EqualizerController2(int flags, boolean open) {
    }
}
