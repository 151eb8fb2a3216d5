/*
 * Lets the user drag presets along the list and stores each step of the move. Each onMove swaps
 * the two presets' sort values and their places in AppUtils.presets, writes both sort values to
 * the table of the current band mode, moves the selection along with its preset and tells the
 * adapter.
 */
package unnamed;

import android.content.ContentValues;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

/** Long-press drag in the preset list: moves a preset and stores the new order in the sort column. */
public final class PresetTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final MainActivity activity;

    public PresetTouchCallback(MainActivity activity) {
        // Drags run left and right; the swipe flags are 0, so swiping is off.
        super(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        this.activity = activity;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // onMove is called for each step between neighbouring holders, so a long drag becomes a
        // series of pairwise swaps.
        EqPreset moved = AppUtils.presets.get(fromPosition);
        EqPreset other = AppUtils.presets.get(toPosition);
        // Only the two sort values trade places and other rows stay untouched; for example, Normal
        // with sort 7 dragged onto Bass Boost with sort 6 leaves Normal at 6 and Bass Boost at 7.
        int sort = moved.sort;
        moved.sort = other.sort;
        other.sort = sort;
        Collections.swap(AppUtils.presets, fromPosition, toPosition);

        PresetStore store = activity.presetStore;
        // A writable database is opened for each step and closed after the two updates.
        store.database = store.openHelper.getWritableDatabase();
        // dynamicsEnabled picks the 10-band table, the same test PresetPositions uses to choose
        // the saved position.
        String table = AppSettings.get().dynamicsEnabled ? "equalizer_10bands" : "equalizer_5bands";
        for (EqPreset preset : new EqPreset[]{moved, other}) {
            ContentValues values = new ContentValues();
            values.put("sort", preset.sort);
            // Rows are matched by the preset's _ID, not by list position.
            store.database.update(table, values, "_ID = ?", new String[]{String.valueOf(preset.id)});
        }
        store.database.close();

        // The selection follows its preset.
        if (AppUtils.selectedPreset == fromPosition || AppUtils.selectedPreset == toPosition) {
            // Example: with 2 selected, dragging 2 to 3 moves the selection to 3; dragging 3 to 2
            // also moves it to 3, where the displaced preset now sits.
            AppUtils.selectedPreset = AppUtils.selectedPreset == fromPosition ? toPosition : fromPosition;
            PresetPositions.saveSelectedPreset(AppUtils.selectedPreset);
            // Assigned directly, without the item-change notifications that select sends.
            activity.getPresetsAdapter().selected = AppUtils.selectedPreset;
        }
        activity.getPresetsAdapter().notifyItemMoved(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was made.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
