/*
 * Round-trips a SessionCommandGroup2 through an Android Parcel using the VersionedParcelParcel
 * wrapper, and checks that its command ids come back in the order they were added.
 */
package androidx.media2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.parcel.VersionedParcelParcel;

// A library piece: it needs no part of the app, so the plain Application runs it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionCommandGroup2ParcelizerTest {

    @Test
    public void groupReadsBackWhatWasWritten() {
        SessionCommandGroup2 group = new SessionCommandGroup2();
        group.commands.add(7L);
        group.commands.add(9L);
        Parcel parcel = Parcel.obtain();
        new VersionedParcelParcel(parcel).writeVersionedParcelable(group);
        // The read has to start where the write began, so the position goes back to 0. Otherwise
        // the reader would start after the written data.
        parcel.setDataPosition(0);

        SessionCommandGroup2 read = new VersionedParcelParcel(parcel).readVersionedParcelable();

        assertEquals(Arrays.asList(7L, 9L), read.commands);
        parcel.recycle();
    }
}
