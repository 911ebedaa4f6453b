/*
 * Checks that StartThumbXRefA writes through to the RubberRangePicker it wraps: set(0.5) must move
 * the picker's start thumb, and get() must read the same value back.
 */
package app.rubber.range;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jem.rubberpicker.RubberRangePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

// A library piece: it needs no part of the app, so the plain Application runs it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartThumbXRefATest {

    @Test
    public void referenceSetsPickersStartThumb() {
        RubberRangePicker picker = new RubberRangePicker(RuntimeEnvironment.getApplication());
        StartThumbXRefA reference = new StartThumbXRefA(picker);

        reference.set(0.5);

        // A delta of 0 is enough because 0.5 is exact in float.
        assertEquals(0.5f, picker.getStartThumbX(), 0f);
        assertEquals(0.5f, reference.get());
    }
}
