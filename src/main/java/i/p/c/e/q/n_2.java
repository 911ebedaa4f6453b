/*
 * Wraps a list of strings, a, and writes it as field id 1 between the e_2.a call that yields start
 * and the e_2.u call that receives it.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.ArrayList;

public final class n_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<n_2> CREATOR = new x();
    public ArrayList<String> a;

    /**
     * The no-argument form leaves a null.
     */
    public n_2() {
    }

    public n_2(ArrayList<String> a) {
        // The list is stored as passed, so later changes the caller makes to it show up here.
        this.a = a;
    }

    @Override
    public void writeToParcel(@RecentlyNonNull Parcel parcel, int flags) {
        int start = com.facebook.internal.f0.f.e_2.a(parcel);
        com.facebook.internal.f0.f.e_2.b(parcel, 1, this.a, false);
        com.facebook.internal.f0.f.e_2.u(parcel, start);
    }
}
