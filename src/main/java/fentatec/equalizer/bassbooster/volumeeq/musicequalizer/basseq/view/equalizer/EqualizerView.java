/*
 * Draws a row of vertical equalizer sliders, one EqualizerBand per column, joined by a line
 * through their thumbs, and lets the user drag one slider at a time. Band objects are built lazily
 * in onDraw from the view's size and the current settings. Each setter only stores its value,
 * clears bandsReady and invalidates, so the next draw rebuilds the bands. Levels passed to
 * setProgress before the first build wait in pendingProgress. Touch moves the pressed band's
 * thumb, reports each move to the listener, snaps the thumb to a level on release and then has the
 * hosting activity apply the equalizer.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view.equalizer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.MainActivity;
import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

import java.util.ArrayList;

import unnamed.BandUpdateListener;
import unnamed.EqualizerBand;
import unnamed.EqualizerListener;
import unnamed.MainEqualizerListener;
import unnamed.TaggedDispatcher;
import unnamed.ThumbIndicator;

public class EqualizerView extends View {
    /**
     * Used only for the lines joining the thumbs; its colour and 25-pixel stroke are set once in
     * the constructor.
     */
    public final Paint paint;
    public final ArrayList<EqualizerBand> bands;
    public EqualizerListener listener;
    /**
     * The band being dragged between ACTION_DOWN and ACTION_UP, with pressedIndex as its position
     * in bands; null and -1 when no drag is active.
     */
    public EqualizerBand pressedBand;
    public int pressedIndex = -1;
    public int bandCount = 3;
    /**
     * Level range copied into every band at rebuild; the number of snap steps on release is
     * maxLevel - minLevel, 30 with these defaults.
     */
    public int minLevel = -15;
    public int maxLevel = 15;
    public int trackWidth = 4;
    public int progressWidth = 8;
    public int trackColor = 0xFF0F1012;
    public int progressColor = 0xFF31C27C;
    public int thumbNormalRes = R.drawable.dts_seekbar_thumb_normal;
    public int thumbPressedRes = R.drawable.dts_seekbar_thumb_pressed;
    public boolean touchDisabled;
    /**
     * Levels handed to setProgress before the bands exist; applied and cleared right after the
     * next build.
     */
    public int[] pendingProgress;
    /**
     * False means the bands no longer match the settings or size, and onDraw rebuilds them before
     * drawing.
     */
    public boolean bandsReady;
    public boolean drawLines;

    public EqualizerView(Context context, AttributeSet attr) {
        super(context, attr, 0);
        paint = new Paint();
        paint.setColor(0xFF393F4D);
        paint.setStrokeWidth(25);
        paint.setAntiAlias(true);
        touchDisabled = false;
        bandsReady = false;
        drawLines = true;
        bands = new ArrayList<>();
        // Only stores the count and marks the bands stale; nothing is built until the first draw,
        // when the view has a width and height.
        setBandCount(bandCount);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!bandsReady) {
            // Integer division drops the remainder: with 1000 px of content and 3 bands each is
            // 333 px wide, and the last pixel on the right belongs to no band.
            int bandWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / bandCount;
            // A rebuild with the same band count, e.g. after a colour, width or thumb setter,
            // keeps the levels that the bands show.
            int[] keptLevels = bands.size() == bandCount ? getAllProgress() : null;
            bands.clear();

            for (int i = 0; i < bandCount; i++) {
                Context context = getContext();
                // Each band's track and touch area is a full-height column between the top and
                // bottom padding.
                Rect rect = new Rect(
                        i * bandWidth + getPaddingLeft(),
                        getPaddingTop(),
                        (i + 1) * bandWidth + getPaddingLeft(),
                        getHeight() - getPaddingBottom());
                // Band starts from its built-in defaults, then takes this view's settings
                EqualizerBand band = new EqualizerBand();
                band.progressWidth = 8;
                band.trackColor = 0xFF0F1012;
                band.progressColor = 0xFFEEBF29;
                band.trackRect = rect;
                band.setTrackWidth(4);
                band.setProgressWidth(band.progressWidth);
                band.thumbNormal = context.getResources().getDrawable(R.drawable.dts_seekbar_thumb_normal);
                band.thumbPressed = context.getResources().getDrawable(R.drawable.dts_seekbar_thumb_pressed);
                band.updateThumbBounds();
                band.pressed = false;
                band.minLevel = minLevel;
                band.maxLevel = maxLevel;
                band.paint = new Paint();
                band.animator = null;
                band.setTrackWidth(trackWidth);
                band.setProgressWidth(progressWidth);
                band.trackColor = trackColor;
                band.progressColor = progressColor;
                band.thumbNormal = context.getResources().getDrawable(thumbNormalRes);
                band.updateThumbBounds();
                band.thumbPressed = context.getResources().getDrawable(thumbPressedRes);
                band.updateThumbBounds();
                if (keptLevels != null) {
                    band.setLevel(keptLevels[i]);
                }
                bands.add(band);
            }

            bandsReady = true;

            if (pendingProgress != null) {
                // Runs after bandsReady is set, so setProgress animates the bands instead of
                // storing the levels as pending again.
                setProgress(pendingProgress);
                pendingProgress = null;
            }
        }

        if (drawLines) {
            // The end segments run from the left edge to the first thumb and from the last thumb
            // to the right edge.
            drawSegment(canvas, null, bands.get(0));

            for (int i = 1; i < bands.size(); i++) {
                drawSegment(canvas, bands.get(i - 1), bands.get(i));
            }

            drawSegment(canvas, bands.get(bands.size() - 1), null);
        }

        for (EqualizerBand band : bands) {
            Paint bandPaint = band.paint;
            bandPaint.setColor(band.trackColor);
            canvas.drawRect(band.trackBar, bandPaint);
            bandPaint.setColor(band.progressColor);
            Rect progressBar = band.progressBar;
            // Moving the top to the thumb centre makes the filled part run from the thumb down to
            // the bar's bottom, so the fill follows the level.
            progressBar.top = band.thumbCenterY;
            canvas.drawRect(progressBar, bandPaint);

            Drawable thumb = band.pressed ? band.thumbPressed : band.thumbNormal;
            int halfWidth = thumb.getIntrinsicWidth() / 2;
            int halfHeight = thumb.getIntrinsicHeight() / 2;
            int centerX = band.thumbCenterX;
            int centerY = band.thumbCenterY;
            // Bounds are recomputed every frame from the drawable's intrinsic size, so normal and
            // pressed thumbs of different sizes both stay centred on the thumb.
            thumb.setBounds(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
            thumb.draw(canvas);
        }
    }

    public final void drawSegment(Canvas canvas, EqualizerBand left, EqualizerBand right) {
        if (left == null && right == null) {
            return;
        }

        // A null side stands for the view edge, at x 0 or getWidth(), with y taken from the other
        // band so the end segment stays flat.
        canvas.drawLine(
                left != null ? left.thumbCenterX : 0,
                left != null ? left.thumbCenterY : right.thumbCenterY,
                right != null ? right.thumbCenterX : getWidth(),
                right != null ? right.thumbCenterY : left.thumbCenterY,
                paint
        );
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getParent() != null) {
                // Stops a scrolling parent from taking over the gesture while a slider is dragged;
                // released again on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            pressedBand = null;
            pressedIndex = -1;
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();

            int touchedIndex = -1;
            for (int i = 0; i < bands.size(); i++) {
                Rect rect = bands.get(i).trackRect;
                // Edges are inclusive and the first match wins, so a touch exactly on a shared
                // border goes to the left band.
                if (touchX >= rect.left && touchX <= rect.right && touchY >= rect.top && touchY <= rect.bottom) {
                    touchedIndex = i;
                    break;
                }
            }

            // A down outside every band, or while touch is disabled, leaves pressedBand null, so
            // the later moves and the release do nothing.
            if (touchedIndex != -1 && !touchDisabled) {
                pressedBand = bands.get(touchedIndex);
                pressedIndex = touchedIndex;
                pressedBand.pressed = true;
                invalidate();
            }

            // Returning true for the down keeps the move and up events coming to this view.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (pressedBand != null) {
                // Moves follow the raw finger y; snapping to a level happens only on release.
                pressedBand.moveTo((int) event.getY());
                invalidate();
                if (listener != null) {
                    // true marks the change as made by the user; the listener gets the band index,
                    // its level and a fresh array of every level.
                    listener.onProgressChanged(true, pressedIndex, pressedBand.getLevel(), getAllProgress());
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }

            if (pressedBand != null) {
                int touchY = (int) event.getY();
                // Clamps the release y into the thumb's travel range, minThumbCenterY to
                // maxThumbCenterY.
                int progress = touchY > pressedBand.maxThumbCenterY
                        ? pressedBand.maxThumbCenterY
                        : (touchY < pressedBand.minThumbCenterY ? pressedBand.minThumbCenterY : touchY);
                float interval = pressedBand.levelPixels;
                int minProgress = pressedBand.minThumbCenterY;
                // Truncation counts whole level steps from the top of the range.
                int totalLevels = (int) ((progress - minProgress) / interval);

                // Snap the thumb to the nearest level position
                if (totalLevels < pressedBand.maxLevel - pressedBand.minLevel) {
                    int lower = (int) (totalLevels * interval) + minProgress;
                    int upper = minProgress + (int) ((totalLevels + 1) * interval);

                    // Example: minThumbCenterY 100, levelPixels 10, release at y 127 gives 2
                    // steps, lower 120 and upper 130; 127 is past the midpoint 125, so the thumb
                    // goes to 130.
                    if (progress > (upper - lower) / 2 + lower) {
                        pressedBand.moveTo(upper);
                    } else {
                        pressedBand.moveTo(lower);
                    }
                } else {
                    // A count at the last step, 30 for a range of -15 to 15, goes straight to the
                    // bottom of the range.
                    pressedBand.moveTo(pressedBand.maxThumbCenterY);
                }

                pressedBand.pressed = false;
                invalidate();
                if (listener != null) {
                    // Releasing a band applies the current settings through the hosting activity
                    MainActivity activity = (MainActivity) ((MainEqualizerListener) listener).target;
                    activity.applyEqualizer(activity.equalizerPreset, activity.equalizerLevels);
                }
                // Clearing the pressed state ends the drag, so stray moves before the next down
                // are ignored.
                pressedBand = null;
                pressedIndex = -1;
                return true;
            }
        }

        // Every other event, including cancel and moves without a pressed band, is also reported
        // as handled.
        return true;
    }

    public void setBandCount(int count) {
        if (count <= 0) {
            // Zero would make the band width in onDraw divide by zero.
            throw new IllegalArgumentException("count must be positive!");
        }
        bandCount = count;
        bandsReady = false;
    }

    public void setDrawLines(boolean value) {
        drawLines = value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // touchDisabled is checked only on ACTION_DOWN, so a drag already under way continues; a
        // disabled view is also faded to 20% opacity.
        setTouchDisabled(!enabled);
        setAlpha(enabled ? 1.0f : 0.2f);
    }

    public void setThumbIndicator(ThumbIndicator indicator) {
        // The indicator argument is not used; the call only forces a rebuild.
        bandsReady = false;
        invalidate();
    }

    public void setTouchDisabled(boolean disabled) {
        touchDisabled = disabled;
    }

    public void setMin(int value) {
        // The new range reaches the bands only through the rebuild on the next draw.
        minLevel = value;
        bandsReady = false;
        invalidate();
    }

    public void setMax(int value) {
        maxLevel = value;
        bandsReady = false;
        invalidate();
    }

    public void setEqualizerListener(EqualizerListener listener) {
        this.listener = listener;
    }


    /**
     * levels needs at least one entry per band; extra entries are ignored.
     */
    public void setProgress(int[] levels) {
        if (!bandsReady) {
            // Only the latest array is kept; an earlier pending one is replaced.
            pendingProgress = levels;
            return;
        }

        for (int i = 0; i < bands.size(); i++) {
            EqualizerBand band = bands.get(i);
            int target = levels[i];
            TaggedDispatcher callback = new TaggedDispatcher(7, this);
            int current = band.getLevel();
            ValueAnimator previous = band.animator;
            if (previous != null) {
                // Cancelling the running animation lets the new one start from the level the band
                // shows now.
                previous.cancel();
            }
            band.animator = ValueAnimator.ofFloat((float) current, (float) target);
            // 50 ms per level step beyond the first plus 200 ms: going from 0 to 5 takes 400 ms,
            // and an unchanged level takes 150 ms.
            band.animator.setDuration((Math.abs(target - current) - 1) * 50 + 200);
            band.animator.setInterpolator(AnimationUtils.loadInterpolator(getContext(), android.R.interpolator.decelerate_cubic));
            // Each animation frame goes to a BandUpdateListener holding the band and a dispatcher
            // bound to this view.
            band.animator.addUpdateListener(new BandUpdateListener(band, callback));
            band.animator.start();
        }

        invalidate();
    }

    public void setSeekBarProgressWidth(int width) {
        progressWidth = width;
        bandsReady = false;
        invalidate();
    }

    public void setSeekBarTrackWidth(int width) {
        trackWidth = width;
        bandsReady = false;
        invalidate();
    }

    public void setSeekBarTrackColor(int color) {
        trackColor = color;
        bandsReady = false;
        invalidate();
    }

    public void setSeekBarProgressColor(int color) {
        progressColor = color;
        bandsReady = false;
        invalidate();
    }

    public void setThumbDrawableNormal(int res) {
        thumbNormalRes = res;
        bandsReady = false;
        invalidate();
    }

    public void setThumbDrawablePressed(int res) {
        thumbPressedRes = res;
        bandsReady = false;
        invalidate();
    }

    /**
     * Before the first build the band list is empty, and so is the returned array.
     */
    public int[] getAllProgress() {
        int[] levels = new int[bands.size()];

        for (int i = 0; i < bands.size(); i++) {
            levels[i] = bands.get(i).getLevel();
        }

        return levels;
    }
}
