/*
 * A CompoundButton that exposes its checked flag as the Android state_checked drawable state, so
 * state-list drawables on it switch images when it is toggled.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

public class CheckableImageView extends CompoundButton {
    public static final int[] checkedState = new int[]{android.R.attr.state_checked};

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    public CheckableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved here for the checked state, because mergeDrawableStates
        // writes into that spare space.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, checkedState);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean wasChecked = isChecked();
        super.setChecked(checked);
        // The drawable state is rebuilt only when the value really changes; setting the same value
        // again skips the refresh.
        if (checked != wasChecked) {
            refreshDrawableState();
        }
    }
}
