package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * One vertical slider of the EqualizerView: maxLevel at the top of the thumb's travel, minLevel at
 * its bottom, levelPixels pixels per level.
 */
public final class EqualizerBand {
    public Rect trackRect;
    public final Rect trackBar = new Rect();
    public final Rect progressBar = new Rect();
    public int trackWidth = 4;
    public int progressWidth = 8;
    public int trackColor;
    public int progressColor;
    public Drawable thumbNormal;
    public Drawable thumbPressed;
    public boolean pressed;
    public int minLevel = -15;
    public int maxLevel = 15;
    public Paint paint;
    public ValueAnimator animator;
    public int thumbCenterX;
    public int thumbCenterY;
    public int minThumbCenterY;
    public int maxThumbCenterY;
    public float levelPixels;

    public void setTrackWidth(int width) {
        trackWidth = width;
    }

    public void setProgressWidth(int width) {
        progressWidth = width;
    }

    /** Lays the bars and the thumb's travel out in trackRect for the normal thumb's size; the thumb goes to level 0. */
    public void updateThumbBounds() {
        // thumbNormal and trackRect must be set before this runs.
        int halfThumb = thumbNormal.getIntrinsicHeight() / 2;
        thumbCenterX = trackRect.centerX();
        minThumbCenterY = trackRect.top + halfThumb;
        maxThumbCenterY = trackRect.bottom - halfThumb;
        // Example: trackRect 300 px high and a 40 px thumb give a 260 px travel. Over levels
        // -15..15 (span 30) that is about 8.67 px per level.
        levelPixels = (maxThumbCenterY - minThumbCenterY) / (float) (maxLevel - minLevel);
        // The right side takes (width + 1) / 2, so an odd width gets its extra pixel. Width 5
        // spans x-2 to x+3, with right exclusive.
        trackBar.set(thumbCenterX - trackWidth / 2, minThumbCenterY, thumbCenterX + (trackWidth + 1) / 2, maxThumbCenterY);
        progressBar.set(thumbCenterX - progressWidth / 2, minThumbCenterY, thumbCenterX + (progressWidth + 1) / 2, maxThumbCenterY);
        setLevel(0);
    }

    /** Puts the thumb at y, kept inside its travel. */
    public void moveTo(int y) {
        thumbCenterY = Math.max(minThumbCenterY, Math.min(maxThumbCenterY, y));
    }

    public void setLevel(float level) {
        // maxLevel sits at the top. Example: level 0 with 8.67 px per level lands 130 px below
        // minThumbCenterY.
        moveTo(minThumbCenterY + Math.round((maxLevel - level) * levelPixels));
    }

    /** The level nearest to the thumb. */
    public int getLevel() {
        // A travel of zero height, or shorter than the thumb, gives no usable scale, so the level
        // reads 0.
        if (levelPixels <= 0) {
            return 0;
        }
        return maxLevel - Math.round((thumbCenterY - minThumbCenterY) / levelPixels);
    }
}
