/*
 * Handles the name entered for a preset, with kind choosing the action: 0 renames the selected
 * preset and 1 saves the current band levels as a new preset. Only the second argument, the name,
 * is read. Each database step opens a writable database into store.database and closes it straight
 * after. The table is the 10-band one when dynamicsEnabled is set and the 5-band one otherwise. On
 * success it updates the shared AppUtils.presets list, the selection and the views, then shows a
 * success toast; otherwise it shows a failure toast.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenameListener implements Function2<Object, Object, Object> {
   /**
    * 0 renames and 1 saves as new; any other value makes invoke return null and do nothing.
    */
   public final int kind;
   /**
    * Both actions cast this to MainActivity.
    */
   public final Object target;

   public RenameListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Stays null when the activity has no store, which sends the save path to the failure toast.
      Integer insertedId = null;
      switch(this.kind) {
      case 0: {
         // Renames the selected preset
         MainActivity activity = (MainActivity)this.target;
         String newName = ((CharSequence)second).toString();
         PresetStore store = activity.presetStore;
         if (store != null) {
            // The row id is read from the in-memory list at the selected index, so that list must
            // line up with the database rows.
            int presetId = AppUtils.presets.get(AppUtils.selectedPreset).id;
            store.database = store.openHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", newName);
            SQLiteDatabase database = store.database;
            // update returns the number of rows changed. A result of 0, when no row has that _ID,
            // ends in the failure toast below.
            int updated = database.update(!AppSettings.get().dynamicsEnabled ? "equalizer_5bands" : "equalizer_10bands", values, "_ID = ?", new String[]{String.valueOf(presetId)});
            SQLiteClosable closable = store.database;
            if (closable != null) {
               closable.close();
            }

            // The in-memory name and the views change only after the database confirms the rename.
            if (updated > 0) {
               AppUtils.presets.get(AppUtils.selectedPreset).name = newName;
               activity.getPresetsAdapter().notifyItemChanged(AppUtils.selectedPreset);
               activity.getBinding().equalizerName.setText(newName);
               Toast.makeText(activity.getApplicationContext(), R.string.success, Toast.LENGTH_SHORT).show();
               return Unit.INSTANCE;
            }
         }

         Toast.makeText(activity.getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
         return Unit.INSTANCE;
      }
      case 1: {
         // Saves the current band levels as a new preset at the top of the list
         MainActivity activity = (MainActivity)this.target;
         EqPreset preset = new EqPreset();
         preset.name = ((CharSequence)second).toString();
         preset.levels = activity.getBinding().equalizerView.getAllProgress();
         // sort 0 is a placeholder that is replaced by the row id once the insert succeeds.
         preset.sort = 0;
         preset.flag = -1;
         PresetStore store = activity.presetStore;
         if (store != null) {
            store.database = store.openHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", preset.name);
            int[] levels = preset.levels;

            // Writes 10 or 5 band columns, so levels needs at least that many entries or indexing
            // throws.
            for(int band = 0; band < (AppSettings.get().dynamicsEnabled ? 10 : 5); ++band) {
               values.put(AppSettings.get().dynamicsEnabled ? EqualizerBandColumns.DB_TABLE_EQ_10_BANDS[band] : EqualizerBandColumns.DB_TABLE_EQ_5_BANDS[band], levels[band]);
            }

            values.put("sort", preset.sort);
            values.put("flag", preset.flag);
            // insert returns -1 on failure, and the check below treats that as a failed save.
            long rowId = store.database.insert(AppSettings.get().dynamicsEnabled ? "equalizer_10bands" : "equalizer_5bands", "0", values);
            SQLiteClosable closable = store.database;
            if (closable != null) {
               closable.close();
            }

            insertedId = (int)rowId;
         }

         if (insertedId != null && insertedId >= 0) {
            PresetStore sortStore = activity.presetStore;
            if (sortStore != null) {
               sortStore.database = sortStore.openHelper.getWritableDatabase();
               ContentValues sortValues = new ContentValues();
               // The new row's sort is set to its own id, e.g. row 42 gets sort 42, which needs a
               // second update after the insert.
               sortValues.put("sort", insertedId);
               SQLiteDatabase database = sortStore.database;
               database.update(!AppSettings.get().dynamicsEnabled ? "equalizer_5bands" : "equalizer_10bands", sortValues, "_ID = ?", new String[]{String.valueOf(insertedId)});
               SQLiteClosable closable = sortStore.database;
               if (closable != null) {
                  closable.close();
               }
            }

            preset.id = insertedId;
            preset.sort = insertedId;
            // The new preset goes to the front of the list and becomes the selected position 0,
            // which is also persisted.
            AppUtils.presets.add(0, preset);
            AppUtils.selectedPreset = 0;
            PresetPositions.saveSelectedPreset(0);
            activity.getPresetsAdapter().select(AppUtils.selectedPreset);
            activity.getPresetsAdapter().notifyDataSetChanged();
            activity.getBinding().presetsRecyclerView.scrollToPosition(AppUtils.selectedPreset);
            activity.getPresetsAdapter().getClass();
            activity.currentPreset.setValue(PresetsAdapter.presetsChanged());
            // Increments eqNameAppendix by one, e.g. 3 becomes 4.
            int nextAppendix = ((Number)Prefs.eqNameAppendix.getValue(Prefs.INSTANCE, Prefs.properties[13])).intValue() + 1;
            Prefs.eqNameAppendix.setValue(Prefs.INSTANCE, Prefs.properties[13], nextAppendix);
            Toast.makeText(activity.getApplicationContext(), R.string.success, Toast.LENGTH_SHORT).show();
            // Effect levels are reapplied and the switch state is saved only after a successful
            // save.
            activity.updateEffectLevels(activity.bassStrength, activity.virtualizerStrength);
            activity.saveSwitchState();
         } else {
            Toast.makeText(activity.getApplicationContext(), R.string.failed, Toast.LENGTH_SHORT).show();
         }
         return Unit.INSTANCE;
      }
      default: {
         return null;
      }
      }
   }
}
