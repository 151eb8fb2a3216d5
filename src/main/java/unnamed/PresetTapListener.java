/*
 * Watches touches on the preset list without consuming them, using a GestureDetector to recognise
 * a single tap and then selecting the row under the finger. Selecting updates the shared AppUtils
 * index, the saved position for the band mode, the adapter highlight and the activity's current
 * preset and bands. It then hides both arrow buttons and saves the switch state.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;

/** Taps on the preset list: the tapped preset becomes the selected one. */
public final class PresetTapListener implements RecyclerView.OnItemTouchListener {
    public final MainActivity activity;
    public final RecyclerView recyclerView;
    public final GestureDetector tapDetector;

    public PresetTapListener(MainActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // Returning true from onSingleTapUp makes the detector report true for the event that ends
        // a single tap, and that event triggers the selection.
        tapDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // A tap outside every row leaves child null, so no preset is chosen.
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (tapDetector.onTouchEvent(e) && child != null) {
            choose(rv.getChildAdapterPosition(child));
        }
        // Always false, so the list still gets every event and keeps scrolling and dragging
        // normally.
        return false;
    }

    /** Shows the preset's name and bands, sends the bands to the service and saves the position. */
    public void choose(int position) {
        // Set first because presetsChanged, called below, reads AppUtils.selectedPreset to publish
        // the chosen preset.
        AppUtils.selectedPreset = position;
        PresetPositions.saveSelectedPreset(position);
        activity.getPresetsAdapter().select(position);
        activity.currentPreset.setValue(PresetsAdapter.presetsChanged());
        activity.refreshBands();
        activity.getBinding().leftArrowButton.setVisibility(View.INVISIBLE);
        activity.getBinding().rightArrowButton.setVisibility(View.INVISIBLE);
        activity.saveSwitchState();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
