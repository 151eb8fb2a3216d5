/*
 * A rotary knob that maps a 0–100 percentage onto a rotor angle from 30 to 330 degrees and draws
 * the value plus percentageBase as centered text. Touches pass through onTouchEvent, which manages
 * parent interception and listener callbacks, then reach a GestureDetector. Its onScroll turns
 * drag angles into percentage steps, and its onSingleTapUp toggles the on/off state. Dragging
 * changes the value only while the state is on, and the state also chooses which background and
 * rotor drawables onDraw paints. The KnobListener hears each value change, each move, the end of
 * each drag and each toggle.
 */
package fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import fentatec.equalizer.bassbooster.volumeeq.musicequalizer.basseq.R;

import unnamed.KnobListener;

public class RoundKnobButton extends View implements GestureDetector.OnGestureListener {
    public KnobListener listener;
    public final Context context;
    public final GestureDetector mGestureDetector;
    public Drawable backOffImage;
    public Drawable backOnImage;
    public Drawable rotorOffImage;
    public Drawable rotorOnImage;
    public final Paint paint;
    /**
     * onScroll keeps this within 0–100, but setRotorPercentage stores whatever value it is given.
     */
    public int rotorPercentage;
    /**
     * Added only to the drawn text, never to the rotor angle or to the values passed to the
     * listener.
     */
    public int percentageBase = 0;
    /**
     * Degrees clockwise from the top, the same convention as calculateAngle and canvas.rotate.
     */
    public final int maxAngle;
    public final int minAngle;
    /**
     * Angle at the last ACTION_DOWN; onSingleTapUp compares it with the lift angle to tell a tap
     * from a turn.
     */
    public float downAngle;
    public float rotorPosAngle;
    public boolean mCanClick;
    /**
     * Set whenever onScroll runs with the knob on, so ACTION_UP reports onPercentageChangeFinished
     * only after a drag.
     */
    public boolean scrolling;
    public boolean state;

    public RoundKnobButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        this.state = false;
        setState(false);
        this.mCanClick = true;
        this.scrolling = false;
        this.minAngle = 30;
        this.maxAngle = 330;

        this.mGestureDetector = new GestureDetector(getContext(), this);
        Paint paintObj = new Paint();
        paintObj.setAntiAlias(true);
        paintObj.setStyle(Paint.Style.FILL_AND_STROKE);
        paintObj.setColor(context.getResources().getColor(R.color.progress_text_color));
        paintObj.setTextAlign(Paint.Align.CENTER);
        // 12 scaled by the display density, which makes the text 12dp.
        paintObj.setTextSize(context.getResources().getDisplayMetrics().density * 12.0F);
        paintObj.setFakeBoldText(true);
        this.paint = paintObj;
    }

    /**
     * Takes a point in normalized coordinates flipped so that 1 is the left or top edge, and
     * returns degrees clockwise from the top, from -180 to 180. Right middle gives (0, 0.5);
     * atan2(-0.5, 0) is -90, which negates to 90. Bottom center gives (0.5, 0); atan2(0, -0.5) is
     * 180, which negates to -180.
     */
    public static float calculateAngle(float x, float y) {
        return (float) (-Math.toDegrees(Math.atan2(
                x - 0.5F,
                y - 0.5F
        )));
    }

    @Override
    public final boolean onDown(final MotionEvent event) {
        downAngle = calculateAngle(
                1F - event.getX() / ((float) this.getWidth()),
                1F - event.getY() / ((float) this.getHeight())
        );
        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent motionevent) {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Drawable background;
        if (state) {
            background = backOnImage;
        } else {
            background = backOffImage;
        }
        if (background != null) {
            background.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            background.draw(canvas);
        }
        canvas.save();
        // Only the rotor is rotated about the center; save/restore keeps the text drawn afterwards
        // upright.
        canvas.rotate(
                rotorPosAngle,
                canvas.getWidth() / 2,
                canvas.getHeight() / 2
        );
        Drawable rotor;
        if (state) {
            rotor = rotorOnImage;
        } else {
            rotor = rotorOffImage;
        }
        if (rotor != null) {
            rotor.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            rotor.draw(canvas);
        }
        canvas.restore();
        final float centerX = (float) (canvas.getWidth() / 2);
        final float centerY = (float) (canvas.getHeight() / 2);
        final float descent = paint.descent();
        final float ascent = paint.ascent();
        final int centerXInt = (int) centerX;
        // Moves the baseline by half of ascent plus descent so the glyphs are centered vertically.
        // With ascent -28 and descent 8, the baseline sits 10 px below the center.
        final int centerYInt = (int) ((centerY - (descent + ascent) / 2.0F));
        canvas.drawText(
                (percentageBase + rotorPercentage) + "%",
                centerXInt,
                centerYInt,
                paint
        );
    }

    @Override
    public final boolean onFling(final MotionEvent motionevent, final MotionEvent motionevent1,
                           final float velocityX, final float velocityY) {
        return false;
    }

    @Override
    public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent newMotionEvent,
                            final float distanceX, final float distanceY) {
        // With the knob off, parents may intercept again, and the drag is consumed without
        // changing the value.
        if (!state) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
            return true;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scrolling = true;
        // GestureDetector's distance is the previous position minus the current one, so adding it
        // back gives the previous point for the start angle.
        final float newX = newMotionEvent.getX();
        final float newY = newMotionEvent.getY();
        final float previousAngle = calculateAngle(
                1F - (newX + distanceX) / ((float) getWidth()),
                1F - (newY + distanceY) / ((float) getHeight())
        );
        float angleDifference = calculateAngle(
                1F - newX / ((float) getWidth()),
                1F - newY / ((float) getHeight())
        ) - previousAngle;

        // Wraps steps that cross the bottom seam, where the angle jumps between 180 and -180.
        // Going from 170 to -175 gives -345, which becomes 15.
        if (angleDifference > 180F) {
            angleDifference -= 360F;
        } else if (angleDifference < -180F) {
            angleDifference += 360F;
        }

        // At 3 degrees per percent, a 4 degree step rounds to 1 percent. Steps under 1.5 degrees
        // round to 0 and are dropped, since each step is measured only from the previous event.
        final int percentageChange = Math.round(angleDifference / getFraction());

        if (percentageChange == 0) {
            return false;
        }

        // Clamped to 0–100 before the listener hears it; for example, 98 plus 5 gives 100.
        int newPercentage = rotorPercentage + percentageChange;
        if (newPercentage > 100) {
            newPercentage = 100;
        } else if (newPercentage < 0) {
            newPercentage = 0;
        }
        if (listener != null) {
            listener.onPercentageChanged(newPercentage);
        }
        rotorPercentage = newPercentage;
        setRotorPercentage(newPercentage);
        return true;
    }

    @Override
    public final void onShowPress(final MotionEvent motionevent) {
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent event) {
        if (mCanClick) {
            // A tap toggles only when the finger lifts within 10 degrees of where it went down. A
            // NaN angle, such as 0/0 from a zero-size view, never toggles.
            final float upAngle = calculateAngle(
                    1F - event.getX() / ((float) getWidth()),
                    1F - event.getY() / ((float) getHeight())
            );
            if (!Float.isNaN(downAngle) && !Float.isNaN(upAngle) &&
                    Math.abs(upAngle - downAngle) < 10F) {
                setState(!state);
                if (listener != null) {
                    listener.onStateChanged(state);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Claims the gesture at once so a scrolling parent cannot take the drag before
            // onScroll decides whether the knob is on.
            case MotionEvent.ACTION_DOWN: {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (listener != null) {
                    listener.onMove();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Reports the final value once per drag, then clears the flag.
                if (scrolling) {
                    scrolling = false;
                    if (listener != null) {
                        listener.onPercentageChangeFinished(rotorPercentage);
                    }
                }
                break;
            }
        }
        // Each event still reaches the GestureDetector after the handling above; onDown returning
        // true keeps later events of the gesture arriving.
        if (mGestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }
        return super.onTouchEvent(motionEvent);
    }

    private float getFraction() {
        // (330 - 30) / 100 gives 3.0 degrees per percent.
        return (maxAngle - minAngle) / 100.0F;
    }

    public int getRotorPercentage() {
        return rotorPercentage;
    }

    public void setBackOffImage(final int resId) {
        backOffImage = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setBackOnImage(final int resId) {
        backOnImage = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setListener(KnobListener listener) {
        this.listener = listener;
    }

    public void setPercentageBase(final int percentageBase) {
        this.percentageBase = percentageBase;
    }

    public void setRotorOffImage(final int resId) {
        rotorOffImage = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setRotorOnImage(final int resId) {
        rotorOnImage = context.getResources().getDrawable(resId);
        invalidate();
    }

    public void setRotorPercentage(final int rotorPercentage) {
        this.rotorPercentage = rotorPercentage;
        // 50 percent gives round(150) + 30 = 180; 0 gives 30 and 100 gives 330. A negative result,
        // which needs a percentage below -10, is moved into 0–360.
        int angle = Math.round(getFraction() * rotorPercentage) + minAngle;
        if (angle < 0) {
            angle += 360;
        }
        setRotorPosAngle(angle);
    }

    public void setRotorPosAngle(final float rotorPosAngle) {
        this.rotorPosAngle = rotorPosAngle;
        invalidate();
    }

    /**
     * Only stores the state and redraws; toggles reach the listener from onSingleTapUp, not from
     * here.
     */
    public void setState(final boolean state) {
        this.state = state;
        this.invalidate();
    }

    /**
     * When false, taps no longer toggle the state; dragging is unaffected.
     */
    public void setmCanClick(final boolean mCanClick) {
        this.mCanClick = mCanClick;
    }
}
