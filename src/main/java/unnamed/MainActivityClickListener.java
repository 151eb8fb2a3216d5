package unnamed;

import android.view.View;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.data.Prefs;

public final class MainActivityClickListener implements View.OnClickListener {
  public final MainActivity activity;
  public final int action;

  public MainActivityClickListener(MainActivity mainActivity, int i) {
    this.action = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    MainActivity activity = this.activity;
    switch (action) {
      case 0: {
        int zero = MainActivity.ZERO;
        if (((ActivityMainBinding) activity.getBinding()).equalizerName.editable) {
          AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
          AlertDialogBuilder.applyTitle(alertDialogBuilder, activity.getString(
              R.string.rename_your_equalizer));
          KotlinIntrinsics.setupInput(alertDialogBuilder, ((ActivityMainBinding) activity.getBinding())
              .equalizerName.getText(), new RenameListener(0, activity));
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
        int zero = MainActivity.ZERO;
        try {
          IEqualizerService equalizerFragment = activity.equalizerService;
          if (equalizerFragment != null) {
            equalizerFragment.toggleEnabled();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      }

      case 2: {
        int zero = MainActivity.ZERO;
        Prefs.wasMusicControlled.setValue(Prefs.INSTANCE, Prefs.properties[2], true);
        activity.showRatingPromptIfDue();
        return;
      }

      case 3: {
        int zero = MainActivity.ZERO;
        PresetsAdapter state = activity.getPresetsAdapter();
        boolean isChecked = ((ActivityMainBinding) activity.getBinding()).presetsButton.isChecked();
        if (state.checked != isChecked) {
          state.checked = isChecked;
          state.notifyDataSetChanged();
          return;
        }
        return;
      }

      case 4: {
        int zero = MainActivity.ZERO;
        activity.refreshBands();
        ((ActivityMainBinding) activity.getBinding()).leftArrowButton.setVisibility(4);
        ((ActivityMainBinding) activity.getBinding()).rightArrowButton.setVisibility(4);
        return;
      }

      default: {
        int zero = MainActivity.ZERO;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
        AlertDialogBuilder.applyTitle(alertDialogBuilder, activity.getString(
            R.string.name_your_equalizer));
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
