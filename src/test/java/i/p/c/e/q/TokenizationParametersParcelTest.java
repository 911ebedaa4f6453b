/*
 * Round-trips an l_2 through a Parcel. It writes it with writeToParcel, rewinds, reads it back
 * with CREATOR, and compares its a and its Bundle's gateway string.
 */
package i.p.c.e.q;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A library piece: it needs no part of the app, so the plain Application runs it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenizationParametersParcelTest {

    @Test
    public void creatorReadsBackWhatWriteToParcelWrote() {
        Bundle parameters = new Bundle();
        parameters.putString("gateway", "example");
        Parcel parcel = Parcel.obtain();
        new l_2(2, parameters).writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is reset to 0 for createFromParcel to read
        // from the start.
        parcel.setDataPosition(0);

        l_2 read = l_2.CREATOR.createFromParcel(parcel);

        assertEquals(2, read.a);
        assertEquals("example", read.b.getString("gateway"));
        parcel.recycle();
    }
}
