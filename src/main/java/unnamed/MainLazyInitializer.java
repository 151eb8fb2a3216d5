/*
 * Supplies one of two objects for the main screen, chosen by kind. invoke builds a new instance
 * each time it is called.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

import kotlin.jvm.functions.Function0;

/** Builds the main screen's lazy parts: 0 the preset adapter, 1 the preset list's touch helper. */
public final class MainLazyInitializer implements Function0<Object> {
    public final MainActivity activity;
    public final int kind;

    public MainLazyInitializer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new PresetsAdapter();
            // Any kind other than 0 yields the touch helper, built around a PresetTouchCallback
            // that is bound to the activity.
            default:
                return new ItemTouchHelper(new PresetTouchCallback(activity));
        }
    }
}
