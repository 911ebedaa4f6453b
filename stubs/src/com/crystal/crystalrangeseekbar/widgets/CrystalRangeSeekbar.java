/*
 * Draws a grey bar, a red span between the two selected values and two ring thumbs, and on touch
 * moves the thumb nearer the finger. The attribute set only goes to View, so none of the colours,
 * sizes or other options that the library reads from XML attributes can be set in this stub.
 */
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Small working replacement for CrystalRangeSeekbar
 * (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar, not served by Maven Central): a bar
 * with two thumbs between a minimum and a maximum whole value. Dragging a thumb moves that end of
 * the range; the listener is told the range when it is set and on every change.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float minValue = 0;
    private float maxValue = 100;
    private float selectedMin = 0;
    private float selectedMax = 100;
    private float minStartValue = Float.NaN;
    private float maxStartValue = Float.NaN;
    /** The thumb being dragged: 0 none, 1 the minimum, 2 the maximum. */
    private int pressedThumb;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.GRAY);
        rangePaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * Thumbs are a fixed 24 pixels here, with no density scaling, while the library sizes them
     * from its attributes or thumb images.
     */
    protected float getThumbWidth() {
        return 24;
    }

    protected float getThumbHeight() {
        return 24;
    }

    protected float getBarHeight() {
        return 4;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        this.minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        this.maxStartValue = value;
        return this;
    }

    /**
     * Takes the values set above and reports the selection: the start values, or the whole range
     * where none was set, kept inside the bounds.
     */
    public void apply() {
        selectedMin = clamp(Float.isNaN(minStartValue) ? minValue : minStartValue, minValue, maxValue);
        selectedMax = clamp(Float.isNaN(maxStartValue) ? maxValue : maxStartValue, selectedMin, maxValue);
        changed();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
        changed();
    }

    /**
     * This stub always rounds to a whole number, and moveTo snaps each drag to whole values, while
     * the library shapes values by its steps and data type settings, which this stub lacks.
     */
    public Number getSelectedMinValue() {
        return Math.round(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round(selectedMax);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(Math.max(getThumbHeight(), getBarHeight())) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float half = getBarHeight() / 2f;
        rect.set(left(), centerY - half, right(), centerY + half);
        canvas.drawRoundRect(rect, half, half, barPaint);
        rect.set(toX(selectedMin), centerY - half, toX(selectedMax), centerY + half);
        canvas.drawRect(rect, rangePaint);
        drawThumb(canvas, toX(selectedMin), centerY);
        drawThumb(canvas, toX(selectedMax), centerY);
    }

    private void drawThumb(Canvas canvas, float x, float centerY) {
        rect.set(x - getThumbWidth() / 2f, centerY - getThumbHeight() / 2f,
                x + getThumbWidth() / 2f, centerY + getThumbHeight() / 2f);
        canvas.drawOval(rect, rangePaint);
        rect.inset(getThumbWidth() / 6f, getThumbHeight() / 6f);
        canvas.drawOval(rect, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; where both sit together, the side of the touch decides.
                float toMin = Math.abs(x - toX(selectedMin));
                float toMax = Math.abs(x - toX(selectedMax));
                pressedThumb = toMin < toMax || (toMin == toMax && x < toX(selectedMin)) ? 1 : 2;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                pressedThumb = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        if (pressedThumb == 0) {
            return;
        }
        float value = Math.round(toValue(x));
        if (pressedThumb == 1) {
            selectedMin = clamp(value, minValue, selectedMax);
        } else {
            selectedMax = clamp(value, selectedMin, maxValue);
        }
        changed();
    }

    private void changed() {
        invalidate();
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float left() {
        return getPaddingLeft() + getThumbWidth() / 2f;
    }

    private float right() {
        return getWidth() - getPaddingRight() - getThumbWidth() / 2f;
    }

    private float toX(float value) {
        float span = maxValue - minValue;
        return left() + (span == 0 ? 0 : (value - minValue) / span) * (right() - left());
    }

    private float toValue(float x) {
        float width = right() - left();
        float fraction = width <= 0 ? 0 : clamp((x - left()) / width, 0, 1);
        return minValue + fraction * (maxValue - minValue);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }
}
