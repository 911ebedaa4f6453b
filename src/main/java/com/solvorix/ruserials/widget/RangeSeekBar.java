/*
 * Range seek bar that fixes thumb width and height at 40 and bar height at 8, replacing the
 * library's values. The constructors pass their arguments through unchanged.
 */
package com.solvorix.ruserials.widget;

import android.content.Context;
import android.util.AttributeSet;

public class RangeSeekBar extends com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar {
    public RangeSeekBar(Context context) {
        super(context);
    }
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public float getThumbHeight() {
        return 40;
    }
    @Override
    public float getBarHeight() {
        return 8;
    }
    @Override
    public float getThumbWidth() {
        return 40;
    }
}
