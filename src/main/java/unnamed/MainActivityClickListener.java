/*
 * Click listener for the main equalizer screen that dispatches on an action code fixed at
 * construction. Action 0 opens a rename dialog prefilled with the current name, 1 toggles the
 * equalizer service, and 2 records that music was controlled and may show a rating prompt. Action
 * 3 syncs the presets adapter with the presets toggle, 4 refreshes the bands and hides the arrow
 * buttons, and any other code opens a dialog to name a new equalizer.
 */
package unnamed;

import android.view.View;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

public final class MainActivityClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int action;

  public MainActivityClickListener(MainActivity mainActivity, int action) {
    this.action = action;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity activity = this.activity;
    switch (action) {
      case 0: {
        // When the name is not editable, the click does nothing.
        if (activity.getBinding().equalizerName.editable) {
          AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
          AlertDialogBuilder.applyTitle(alertDialogBuilder, activity.getString(
              R.string.rename_your_equalizer));
          KotlinIntrinsics.setupInput(alertDialogBuilder, activity.getBinding()
              .equalizerName.getText(), new RenameListener(0, activity));
          // Selecting all text on focus lets typing replace the prefilled name in one step.
          KotlinIntrinsics.getInputField(alertDialogBuilder).setSelectAllOnFocus(true);
          AlertDialogBuilder.addPositiveButton(alertDialogBuilder, R.string.save, null, 6);
          AlertDialogBuilder.addNegativeButton(alertDialogBuilder);
          DebugLog.bindLifecycle(alertDialogBuilder, activity);
          alertDialogBuilder.show();
          return;
        }
        return;
      }

      case 1: {
        // A missing service is skipped. Any exception from the toggle is printed instead of
        // escaping the click handler.
        try {
          IEqualizerService service = activity.equalizerService;
          if (service != null) {
            service.toggleEnabled();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 2: {
        Prefs.wasMusicControlled.setValue(Prefs.INSTANCE, Prefs.properties[2], true);
        activity.showRatingPromptIfDue();
        return;
      }

      case 3: {
        PresetsAdapter adapter = activity.getPresetsAdapter();
        boolean isChecked = activity.getBinding().presetsButton.isChecked();
        // The adapter is notified only when its checked state actually changes, so a matching
        // state causes no list rebind.
        if (adapter.checked != isChecked) {
          adapter.checked = isChecked;
          adapter.notifyDataSetChanged();
          return;
        }
        return;
      }

      case 4: {
        activity.refreshBands();
        activity.getBinding().leftArrowButton.setVisibility(View.INVISIBLE);
        activity.getBinding().rightArrowButton.setVisibility(View.INVISIBLE);
        return;
      }

      default: {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        AlertDialogBuilder.applyTitle(alertDialogBuilder, activity.getString(
            R.string.name_your_equalizer));
        // The prefill is the stored eqNameAppendix number as text, for example 3 becomes "3". This
        // path uses RenameListener kind 1, where renaming uses kind 0.
        KotlinIntrinsics.setupInput(alertDialogBuilder, "" + ((Number) Prefs.eqNameAppendix.getValue(Prefs
            .INSTANCE, Prefs.properties[13])).intValue(), new RenameListener(1, activity));
        KotlinIntrinsics.getInputField(alertDialogBuilder).setSelectAllOnFocus(true);
        AlertDialogBuilder.addPositiveButton(alertDialogBuilder, R.string.save, null, 6);
        AlertDialogBuilder.addNegativeButton(alertDialogBuilder);
        DebugLog.bindLifecycle(alertDialogBuilder, activity);
        alertDialogBuilder.show();
        return;
      }
    }
  }
}
