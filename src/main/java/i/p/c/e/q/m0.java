/*
 * Rebuilds a MaskedWallet from a parcel. Headers are read until end, the low 16 bits select ids 2
 * to 12, and each id fills one local that goes to the MaskedWallet constructor in id order. Every
 * local starts as null, so any id missing from the parcel leaves that constructor argument null.
 * Any other id is handed to e_2.s, and e_2.i is called with end before the object is built.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.MaskedWallet;

public final class m0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        String string2 = null;
        String string3 = null;
        String[] strings4 = null;
        String string5 = null;
        // Ids 6 and 7 both decode with r_2.CREATOR, and ids 10 and 11 both decode with
        // UserAddress.CREATOR. Only the id decides which argument gets the value.
        r_2 object6 = null;
        r_2 object7 = null;
        g_2[] array8 = null;
        h_2[] array9 = null;
        UserAddress address10 = null;
        UserAddress address11 = null;
        e_2[] array12 = null;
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
                    // Id 4 goes through e_2.g and yields a String array rather than a single
                    // string.
                    strings4 = com.facebook.internal.f0.f.e_2.g(parcel, header);
                    break;
                case 5:
                    string5 = com.facebook.internal.f0.f.e_2.f(parcel, header);
                    break;
                case 6:
                    object6 = com.facebook.internal.f0.f.e_2.a(parcel, header, r_2.CREATOR);
                    break;
                case 7:
                    object7 = com.facebook.internal.f0.f.e_2.a(parcel, header, r_2.CREATOR);
                    break;
                case 8:
                    // Ids 8, 9 and 12 use e_2.b with a creator. They produce typed arrays of g_2,
                    // h_2 and this package's e_2 type, unlike the lists that l0 builds.
                    array8 = com.facebook.internal.f0.f.e_2.b(parcel, header, g_2.CREATOR);
                    break;
                case 9:
                    array9 = com.facebook.internal.f0.f.e_2.b(parcel, header, h_2.CREATOR);
                    break;
                case 10:
                    address10 = com.facebook.internal.f0.f.e_2.a(parcel, header, UserAddress.CREATOR);
                    break;
                case 11:
                    address11 = com.facebook.internal.f0.f.e_2.a(parcel, header, UserAddress.CREATOR);
                    break;
                case 12:
                    array12 = com.facebook.internal.f0.f.e_2.b(parcel, header, e_2.CREATOR);
                    break;
                default:
                    com.facebook.internal.f0.f.e_2.s(parcel, header);
                    break;
            }
        }
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        return new MaskedWallet(string2, string3, strings4, string5, object6, object7, array8, array9, address10, address11, array12);
    }

    /**
     * newArray returns a MaskedWallet array of the given size.
     */
    @Override
    public final Object[] newArray(int size) {
        return new MaskedWallet[size];
    }
}
