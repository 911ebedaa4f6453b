/*
 * Drags the upper thumb of a RangeSeekBar set to 1990..2020 on a 1000 px wide layout. It checks
 * the range its change listener reports and the selected maximum.
 */
package com.solvorix.ruserials.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    private Number reportedMin;
    private Number reportedMax;

    @Test
    public void draggingTheUpperThumbReportsTheNewRange() {
        RangeSeekBar seekBar = new RangeSeekBar(RuntimeEnvironment.getApplication());
        seekBar.setMinValue(1990).setMaxValue(2020).apply();
        seekBar.setOnRangeSeekbarChangeListener((min, max) -> {
            reportedMin = min;
            reportedMax = max;
        });
        seekBar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        seekBar.layout(0, 0, 1000, seekBar.getMeasuredHeight());
        assertEquals(40, seekBar.getMeasuredHeight());
        // The fields are assigned only by the listener, so a non-null 2020 here shows it reported
        // the initial range before any touch.
        assertEquals(2020, reportedMax.intValue());

        // RangeSeekBar's 40 px thumbs leave 960 px between x=20 and x=980 for 30 years: 2000 is at x=340.
        long time = SystemClock.uptimeMillis();
        // The down at x=975 lands near the upper thumb at x=980, which is 2020. The move to 600
        // passes about 2008, and the up at 340 leaves the thumb at 2000 while the minimum stays
        // 1990.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 975, 20, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 600, 20, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 340, 20, 0));

        assertEquals(1990, reportedMin.intValue());
        assertEquals(2000, reportedMax.intValue());
        assertEquals(2000, seekBar.getSelectedMaxValue().intValue());
    }
}
