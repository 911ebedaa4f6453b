/*
 * Holds an int a and a Bundle b. They are written under field ids 2 and 3, the same ids that s_2,
 * its CREATOR, reads back into the two-argument constructor.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class l_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<l_2> CREATOR = new s_2();
    public Bundle b;
    public int a;

    /**
     * The no-argument form leaves a at 0 and gives b a fresh, empty Bundle.
     */
    public l_2() {
        this.b = new Bundle();
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int start = com.facebook.internal.f0.f.e_2.a(parcel);
        com.facebook.internal.f0.f.e_2.a(parcel, 2, this.a);
        // start, taken from e_2.a before any field is written, is passed to e_2.u only after both
        // fields.
        com.facebook.internal.f0.f.e_2.a(parcel, 3, this.b, false);
        com.facebook.internal.f0.f.e_2.u(parcel, start);
    }

    public l_2(int a, Bundle b) {
        new Bundle();
        this.a = a;
        // b is stored as passed, so a null or shared Bundle is kept as it is.
        this.b = b;
    }
}
