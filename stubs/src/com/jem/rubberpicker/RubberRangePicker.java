/*
 * This view has no touch handling, so its thumbs move only through the setters and the two
 * springs, unlike the library's picker, which drags a thumb under the finger and springs it back
 * to the line on release.
 */
package com.jem.rubberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Stand-in for RubberPicker's RubberRangePicker (com.jem.rubberpicker, not served by Maven Central):
 * a view that lays out and draws a start and an end thumb on a line, with the properties that the
 * references in app.rubber.range read and write. Each spring pulls its thumb's y back to the line.
 */
public class RubberRangePicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float startThumbX;
    private float startThumbY;
    private float endThumbX;
    private float endThumbY;
    private boolean startDrawableThumbSelected;
    private boolean endDrawableThumbSelected;
    private SpringAnimation startThumbSpringAnimation;
    private SpringAnimation endThumbSpringAnimation;

    public RubberRangePicker(Context context) {
        this(context, null);
    }

    public RubberRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
        startThumbSpringAnimation = new SpringAnimation(this, new FloatPropertyCompat<RubberRangePicker>("startThumbY") {
            @Override
            public float getValue(RubberRangePicker picker) {
                return picker.startThumbY;
            }

            @Override
            public void setValue(RubberRangePicker picker, float value) {
                picker.setStartThumbY(value);
            }
        }, 0);
        endThumbSpringAnimation = new SpringAnimation(this, new FloatPropertyCompat<RubberRangePicker>("endThumbY") {
            @Override
            public float getValue(RubberRangePicker picker) {
                return picker.endThumbY;
            }

            @Override
            public void setValue(RubberRangePicker picker, float value) {
                picker.setEndThumbY(value);
            }
        }, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (4 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        startThumbX = getPaddingLeft() + thumbRadius;
        endThumbX = w - getPaddingRight() - thumbRadius;
        startThumbY = h / 2f;
        endThumbY = h / 2f;
        startThumbSpringAnimation.getSpring().setFinalPosition(h / 2f);
        endThumbSpringAnimation.getSpring().setFinalPosition(h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStrokeWidth(thumbRadius / 4);
        canvas.drawLine(getPaddingLeft(), getHeight() / 2f, startThumbX, startThumbY, paint);
        canvas.drawLine(startThumbX, startThumbY, endThumbX, endThumbY, paint);
        canvas.drawLine(endThumbX, endThumbY, getWidth() - getPaddingRight(), getHeight() / 2f, paint);
        canvas.drawCircle(startThumbX, startThumbY, startDrawableThumbSelected ? thumbRadius * 1.25f : thumbRadius, paint);
        canvas.drawCircle(endThumbX, endThumbY, endDrawableThumbSelected ? thumbRadius * 1.25f : thumbRadius, paint);
    }

    public float getStartThumbX() {
        return startThumbX;
    }

    public void setStartThumbX(float startThumbX) {
        this.startThumbX = startThumbX;
        invalidate();
    }

    public float getStartThumbY() {
        return startThumbY;
    }

    public void setStartThumbY(float startThumbY) {
        this.startThumbY = startThumbY;
        invalidate();
    }

    public float getEndThumbX() {
        return endThumbX;
    }

    public void setEndThumbX(float endThumbX) {
        this.endThumbX = endThumbX;
        invalidate();
    }

    public float getEndThumbY() {
        return endThumbY;
    }

    public void setEndThumbY(float endThumbY) {
        this.endThumbY = endThumbY;
        invalidate();
    }

    public boolean getStartDrawableThumbSelected() {
        return startDrawableThumbSelected;
    }

    public void setStartDrawableThumbSelected(boolean startDrawableThumbSelected) {
        this.startDrawableThumbSelected = startDrawableThumbSelected;
        invalidate();
    }

    public boolean getEndDrawableThumbSelected() {
        return endDrawableThumbSelected;
    }

    public void setEndDrawableThumbSelected(boolean endDrawableThumbSelected) {
        this.endDrawableThumbSelected = endDrawableThumbSelected;
        invalidate();
    }

    public SpringAnimation getStartThumbSpringAnimation() {
        return startThumbSpringAnimation;
    }

    public void setStartThumbSpringAnimation(SpringAnimation startThumbSpringAnimation) {
        this.startThumbSpringAnimation = startThumbSpringAnimation;
    }

    public SpringAnimation getEndThumbSpringAnimation() {
        return endThumbSpringAnimation;
    }

    public void setEndThumbSpringAnimation(SpringAnimation endThumbSpringAnimation) {
        this.endThumbSpringAnimation = endThumbSpringAnimation;
    }
}
