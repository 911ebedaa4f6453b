/*
 * Rebuilds a g_2 from a parcel by reading tagged fields until the read position reaches end, the
 * bound returned by e_2.b. Each int header carries a field id in its low 16 bits. Ids 2 to 23 each
 * select one of twenty-two locals, and every other id is handed to e_2.s. After the loop, e_2.i is
 * called with end, and the locals go to the g_2 constructor in ascending id order, from string2
 * through object23.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class l0 implements Parcelable.Creator {
    /**
     * createFromParcel fills locals only for the ids it meets, so a field whose id never appears
     * keeps the starting value set below.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the stopping bound for the loop: no header is read once the position has reached
        // it.
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        String string2 = null;
        // The six list locals start as empty ArrayLists, not null. A parcel without id 13, 15, 18,
        // 20, 21 or 22 therefore gives that constructor argument an empty list.
        ArrayList list13 = new ArrayList<>();
        i.p.c.e.q.q.f_2 object14 = null;
        String string3 = null;
        String string4 = null;
        // number12 defaults to 0 and flag19 to false when ids 12 and 19 are absent. All the other
        // locals without a list default to null.
        int number12 = 0;
        String string5 = null;
        String string6 = null;
        String string7 = null;
        String string8 = null;
        i.p.c.e.q.q.c object23 = null;
        String string9 = null;
        String string10 = null;
        String string11 = null;
        String string16 = null;
        String string17 = null;
        ArrayList list15 = new ArrayList<>();
        ArrayList list18 = new ArrayList<>();
        boolean flag19 = false;
        ArrayList list20 = new ArrayList<>();
        ArrayList list21 = new ArrayList<>();
        ArrayList list22 = new ArrayList<>();
        // One header is consumed on each pass. If an id appears twice, the later assignment
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 2:
                    string2 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 3:
                    string3 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 4:
                    string4 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 5:
                    string5 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 6:
                    string6 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 7:
                    string7 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 8:
                    string8 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 9:
                    string9 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 10:
                    string10 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 11:
                    string11 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 12:
                    number12 = com.facebook.internal.f0.f.e_2.o(parcel, header);
                    break;
                case 13:
                    list13 = com.facebook.internal.f0.f.e_2.c(parcel, header, i.p.c.e.q.q.h_2.CREATOR);
                    break;
                case 14:
                    object14 = com.facebook.internal.f0.f.e_2.a(parcel, header, i.p.c.e.q.q.f_2.CREATOR);
                    break;
                case 15:
                    list15 = com.facebook.internal.f0.f.e_2.c(parcel, header, LatLng.CREATOR);
                    break;
                case 16:
                    string16 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 17:
                    string17 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 18:
                    list18 = com.facebook.internal.f0.f.e_2.c(parcel, header, i.p.c.e.q.q.b.CREATOR);
                    break;
                case 19:
                    flag19 = com.facebook.internal.f0.f.e_2.j(parcel, header);
                    break;
                case 20:
                    // Ids 20 and 22 both decode with i.p.c.e.q.q.g_2.CREATOR. That is a different
                    // type from the i.p.c.e.q.g_2 this creator returns, and only the id decides
                    // which list receives the items.
                    list20 = com.facebook.internal.f0.f.e_2.c(parcel, header, i.p.c.e.q.q.g_2.CREATOR);
                    break;
                case 21:
                    list21 = com.facebook.internal.f0.f.e_2.c(parcel, header, i.p.c.e.q.q.e_2.CREATOR);
                    break;
                case 22:
                    list22 = com.facebook.internal.f0.f.e_2.c(parcel, header, i.p.c.e.q.q.g_2.CREATOR);
                    break;
                case 23:
                    object23 = com.facebook.internal.f0.f.e_2.a(parcel, header, i.p.c.e.q.q.c.CREATOR);
                    break;
                // Ids outside 2 to 23 are stored nowhere. Their header goes to e_2.s and the loop
                // moves on to the next header.
                default:
                    com.facebook.internal.f0.f.e_2.s(parcel, header);
                    break;
            }
        }
        // e_2.i runs with end after the loop and before construction, even when the parcel held no
        // fields at all.
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        return new g_2(string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, number12, list13, object14, list15, string16, string17, list18, flag19, list20, list21, list22, object23);
    }

    /**
     * newArray returns a typed g_2 array of the requested size, with every slot null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new g_2[size];
    }
}
