/*
 * Creates the preset database equalizer.db at version 1 with a 5-band and a 10-band table, each
 * seeded with the same seven named presets. Each table gets name, one INTEGER column per band name
 * from EqualizerBandColumns, then sort and flag. Rows are filled from the level arrays, one row
 * per preset name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The preset store: tables equalizer_5bands and equalizer_10bands,
 * created with the shipped presets.
 */
public final class PresetDbHelper extends SQLiteOpenHelper {
    /**
     * Row i of each level array belongs to name i, so all three arrays must keep seven entries in
     * the same order.
     */
    public static final String[] DEFAULT_NAMES = {"Normal", "Bass Boost", "Rock", "Pop", "Jazz", "Classical", "Vocal"};
    /**
     * Five gains per preset, matched to the 5-band table's columns in column order.
     */
    public static final int[][] DEFAULT_5_BANDS = {
            {0, 0, 0, 0, 0}, {8, 5, 0, 0, 0}, {5, 3, -1, 3, 5}, {-1, 2, 5, 1, -2},
            {4, 2, -2, 2, 5}, {5, 3, -2, 4, 4}, {-2, 0, 4, 3, 0}};
    /**
     * Ten gains per preset; createTable indexes each row by column position, so a table's column
     * count must not exceed its row length.
     */
    public static final int[][] DEFAULT_10_BANDS = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, {9, 8, 6, 3, 0, 0, 0, 0, 0, 0}, {5, 4, 3, 1, -1, -1, 1, 3, 4, 5},
            {-1, 0, 2, 4, 5, 4, 2, 0, -1, -2}, {4, 3, 2, 1, -2, -2, 0, 2, 4, 5}, {5, 4, 3, 2, -2, -2, 0, 3, 4, 4},
            {-2, -2, -1, 1, 4, 4, 3, 2, 0, 0}};

    public PresetDbHelper(Context context) {
        super(context, "equalizer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate only when the database file does not yet exist, so the
        // shipped presets are inserted once.
        createTable(db, "equalizer_5bands", EqualizerBandColumns.DB_TABLE_EQ_5_BANDS, DEFAULT_5_BANDS);
        createTable(db, "equalizer_10bands", EqualizerBandColumns.DB_TABLE_EQ_10_BANDS, DEFAULT_10_BANDS);
    }

    /** The first shipped preset gets the highest sort, so it heads the list; saved ones go above. */
    public static void createTable(SQLiteDatabase db, String table, String[] columns, int[][] levels) {
        // The table and column names are joined into the SQL text directly, so they must be plain
        // identifiers.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (_ID INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT");
        for (String column : columns) {
            sql.append(", ").append(column).append(" INTEGER");
        }
        db.execSQL(sql.append(", sort INTEGER, flag INTEGER)").toString());
        for (int i = 0; i < DEFAULT_NAMES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("name", DEFAULT_NAMES[i]);
            for (int band = 0; band < columns.length; band++) {
                values.put(columns[band], levels[i][band]);
            }
            // With seven names, Normal gets sort 7, Bass Boost 6, down to Vocal with 1.
            values.put("sort", DEFAULT_NAMES.length - i);
            values.put("flag", 0);
            db.insert(table, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
