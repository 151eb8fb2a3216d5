package common.sdk.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import unnamed.GiftItem;

/**
 * The action bar's gift icon: once its owner schedules tickTask every `period` ms on `executor`,
 * it steps through the gifts (recommended apps), one at a time.
 */
public class GiftSwitchView extends AppCompatImageView {
    /**
     * One single-thread scheduler is shared by every instance for the process's life, so ticks
     * from all gift views run one at a time on it.
     */
    static final ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
    public ScheduledExecutorService executor = ticker;
    public ScheduledFuture<?> future;
    public long period = 3000L;
    public ArrayList<?> gifts;
    public int index = -1;
    /**
     * Ticks run on the scheduler's thread, so showNext is posted to the view's thread before it
     * touches the view.
     */
    public final Runnable tickTask = () -> post(this::showNext);

    public GiftSwitchView(Context context) {
        this(context, null);
    }

    public GiftSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_gift);
    }

    public void setGift(ArrayList<?> gifts) {
        this.gifts = gifts;
        index = -1;
    }

    /** The gift shown now (the first one before the first tick). */
    public GiftItem current() {
        // Before the first tick, index -1 is clamped to 0; an empty or null list throws here.
        return (GiftItem) gifts.get(Math.max(index, 0));
    }

    void showNext() {
        // Wraps around: with three gifts, index goes 0, 1, 2, 0. An empty list divides by zero and
        // throws.
        index = (index + 1) % gifts.size();
        setContentDescription(current().name);
    }

    /** The ticker stops with the view; its owner schedules it again when it shows the view again. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (future != null) {
            // Passing false lets a tick that is already running finish; it only posts to the view.
            future.cancel(false);
        }
    }
}
