/*
 * Rebuilds a j_2 from a parcel. Ids 1 to 11 map onto four flags, the d, n_2, l_2 and o_2 objects,
 * an Integer list, a string and a Bundle, which go to j_2 in id order. Unlisted ids are handed to
 * e_2.s, and e_2.i is called with end once the loop stops.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class p0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        boolean flag1 = false;
        boolean flag2 = false;
        d object3 = null;
        boolean flag4 = false;
        n_2 object5 = null;
        // list6 starts null, unlike the empty lists in l0, so a parcel without id 6 passes null.
        ArrayList<Integer> list6 = null;
        l_2 object7 = null;
        o_2 object8 = null;
        // flag9 alone defaults to true: a parcel without id 9 yields true there, while missing ids
        // 1, 2 and 4 yield false.
        boolean flag9 = true;
        String string10 = null;
        Bundle bundle11 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    flag1 = com.facebook.internal.f0.f.e_2.j(parcel, header);
                    break;
                case 2:
                    flag2 = com.facebook.internal.f0.f.e_2.j(parcel, header);
                    break;
                case 3:
                    object3 = com.facebook.internal.f0.f.e_2.a(parcel, header, d.CREATOR);
                    break;
                case 4:
                    flag4 = com.facebook.internal.f0.f.e_2.j(parcel, header);
                    break;
                case 5:
                    object5 = com.facebook.internal.f0.f.e_2.a(parcel, header, n_2.CREATOR);
                    break;
                case 6:
                    // Id 6 uses e_2.d with no creator, the only Integer-list read in these
                    // creators.
                    list6 = com.facebook.internal.f0.f.e_2.d(parcel, header);
                    break;
                case 7:
                    // Id 7 decodes with l_2.CREATOR, which is s_2, so this field reads the int
                    // from id 2 and the Bundle from id 3.
                    object7 = com.facebook.internal.f0.f.e_2.a(parcel, header, l_2.CREATOR);
                    break;
                case 8:
                    object8 = com.facebook.internal.f0.f.e_2.a(parcel, header, o_2.CREATOR);
                    break;
                case 9:
                    flag9 = com.facebook.internal.f0.f.e_2.j(parcel, header);
                    break;
                case 10:
                    string10 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 11:
                    bundle11 = com.facebook.internal.f0.f.e_2.a(parcel, header);
                    break;
                default:
                    com.facebook.internal.f0.f.e_2.s(parcel, header);
                    break;
            }
        }
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        return new j_2(flag1, flag2, object3, flag4, object5, list6, object7, object8, flag9, string10, bundle11);
    }

    @Override
    public final Object[] newArray(int size) {
        return new j_2[size];
    }
}
