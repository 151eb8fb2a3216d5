package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card that the screen's cards (the music card) are drawn in.
 */
public class BaseCardView extends CardView {
    /**
     * There is only the attribute constructor, so the card is built by layout inflation.
     */
    public BaseCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
