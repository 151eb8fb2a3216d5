package unnamed;

import android.widget.CompoundButton;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

/** The equalizer switch's state (kind 1): the bands follow it and the switch-on is saved. */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;
    public final int kind;

    public SwitchListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // This listener also runs on changes made in code through setChecked, so the bands follow
        // the switch either way.
        activity.getBinding().equalizerView.setEnabled(isChecked);
        // The state is saved on every change, both on and off.
        activity.saveSwitchState();
    }
}
