/*
 * Holds nine strings a to i, a flag j and a string k. writeToParcel writes them under field ids 2
 * to 12 in that order, so j is id 11 and k is id 12. m0 decodes this type for ids 6 and 7 of a
 * MaskedWallet.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class r_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<r_2> CREATOR = new c0();
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public boolean j;
    public String k;

    /**
     * The no-argument form leaves every string null and j false.
     */
    public r_2() {
    }

    /**
     * Arguments are stored in declaration order, a through k, with j the only boolean.
     */
    public r_2(String a, String b, String c, String d, String e, String f, String g, String h, String i, boolean j, String k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // start from e_2.a brackets the eleven writes together with the closing e_2.u call. Field
        // ids run one above the field's position, starting at 2.
        int start = com.facebook.internal.f0.f.e_2.a(parcel);
        com.facebook.internal.f0.f.e_2.a(parcel, 2, this.a, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 3, this.b, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 4, this.c, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 5, this.d, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 6, this.e, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 7, this.f, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 8, this.g, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 9, this.h, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 10, this.i, false);
        com.facebook.internal.f0.f.e_2.a(parcel, 11, this.j);
        com.facebook.internal.f0.f.e_2.a(parcel, 12, this.k, false);
        com.facebook.internal.f0.f.e_2.u(parcel, start);
    }
}
