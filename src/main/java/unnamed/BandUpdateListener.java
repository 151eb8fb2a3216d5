package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves a band's thumb along its level animation and redraws the view (the callback's target). */
public final class BandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EqualizerBand band;
    public final TaggedDispatcher callback;

    public BandUpdateListener(EqualizerBand band, TaggedDispatcher callback) {
        this.band = band;
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, so the animator has to run on float values; an int
        // animator throws here. The target must be a View.
        band.setLevel((Float) animation.getAnimatedValue());
        ((View) callback.target).invalidate();
    }
}
