package p.d.q.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A single-line text that scrolls (marquee) without needing the focus.
 */
public class MarqueeTextView extends AppCompatTextView {
    /**
     * There is only the attribute constructor, so this view is built by layout inflation.
     */
    public MarqueeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean isFocused() {
        // The marquee only runs on a focused view.
        return true;
    }
}
