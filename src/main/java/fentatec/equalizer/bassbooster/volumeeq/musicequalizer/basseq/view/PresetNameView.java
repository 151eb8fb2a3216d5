package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

public final class PresetNameView extends AppCompatTextView {
    public boolean editable;

    public PresetNameView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    /**
     * Editable names are underlined and show an edit icon at the end; otherwise both are removed.
     */
    public final void setEditable(boolean editable) {
        if (editable) {
            // 8 is the underline paint flag; masking with -9 below clears only that bit.
            setPaintFlags(getPaintFlags() | 8);

            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_edit_24, 0);
        } else {
            setPaintFlags(getPaintFlags() & -9);

            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        this.editable = editable;
    }
}
