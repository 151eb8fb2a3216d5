/*
 * A text view for a preset name: when made editable it is drawn underlined with an edit icon at
 * its end, otherwise it is plain with no compound drawables.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

public final class PresetNameView extends AppCompatTextView {
    public boolean editable;

    public PresetNameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    public final void setEditable(boolean editable) {
        if (editable) {
            // Only the underline bit is toggled, so any other paint flags stay as they were.
            setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_edit_24, 0);
        } else {
            setPaintFlags(getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);

            // Clears all four compound drawables, not only the edit icon.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        this.editable = editable;
    }
}
