/*
 * Holds an int a and strings b and c. writeToParcel writes them in that order under field ids 1, 2
 * and 3, and p0 decodes this type as id 8 of j_2.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public final class o_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<o_2> CREATOR = new y();
    public int a;
    public String b;
    public String c;

    /**
     * The no-argument form leaves a at 0 and both strings null.
     */
    public o_2() {
    }

    public o_2(int a, @RecentlyNonNull String b, @RecentlyNonNull String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        // start comes from e_2.a before the three fields are written and is passed to e_2.u after
        // them.
        int start = com.facebook.internal.f0.f.e_2.a(parcel);
        com.facebook.internal.f0.f.e_2.a(parcel, 1, this.a);
        com.facebook.internal.f0.f.e_2.a(parcel, 2, this.b, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 3, this.c, false);
        com.facebook.internal.f0.f.e_2.u(parcel, start);
    }
}
