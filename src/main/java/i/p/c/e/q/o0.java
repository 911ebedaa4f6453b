/*
 * Rebuilds an i_2 from a parcel. Ids 1 to 8 are read into a string, a c, a UserAddress, a k_2, a
 * string, a Bundle, a string and a Bundle, which go to i_2 in id order. All locals start null, so
 * an absent id gives a null argument. Ids outside 1 to 8 are handed to e_2.s.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class o0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        String string1 = null;
        c object2 = null;
        UserAddress address3 = null;
        // k_2 is the type q0 builds from ids 2 and 3. Here its own CREATOR decodes it as a single
        // nested field.
        k_2 object4 = null;
        String string5 = null;
        Bundle bundle6 = null;
        String string7 = null;
        Bundle bundle8 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    string1 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 2:
                    object2 = com.facebook.internal.f0.f.e_2.a(parcel, header, c.CREATOR);
                    break;
                case 3:
                    address3 = com.facebook.internal.f0.f.e_2.a(parcel, header, UserAddress.CREATOR);
                    break;
                case 4:
                    object4 = com.facebook.internal.f0.f.e_2.a(parcel, header, k_2.CREATOR);
                    break;
                case 5:
                    string5 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 6:
                    // Ids 6 and 8 both use the two-argument e_2.a form with no creator, the same
                    // form p0 and s_2 use for their Bundle fields.
                    bundle6 = com.facebook.internal.f0.f.e_2.a(parcel, header);
                    break;
                case 7:
                    string7 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 8:
                    bundle8 = com.facebook.internal.f0.f.e_2.a(parcel, header);
                    break;
                default:
                    com.facebook.internal.f0.f.e_2.s(parcel, header);
                    break;
            }
        }
        // e_2.i gets the same end that bounded the loop before the i_2 is built.
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        return new i_2(string1, object2, address3, object4, string5, bundle6, string7, bundle8);
    }

    @Override
    public final Object[] newArray(int size) {
        return new i_2[size];
    }
}
