/*
 * Rebuilds an h_2 from a parcel. It reads an int from id 1, strings from ids 2 and 3 and a
 * CommonWalletObject from id 4, and hands any other id to e_2.s.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class n0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        int number1 = 0;
        // The locals are declared out of order but passed to h_2 by id, from number1 to
        // commonWalletObject. An absent id leaves 0 or null.
        CommonWalletObject commonWalletObject = null;
        String string3 = null;
        String string2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                number1 = com.facebook.internal.f0.f.e_2.o(parcel, header);
            } else if (fieldId == 2) {
                string2 = com.facebook.internal.f0.f.e_2.f(parcel, header);
            } else if (fieldId == 3) {
                string3 = com.facebook.internal.f0.f.e_2.f(parcel, header);
            } else if (fieldId != 4) {
                com.facebook.internal.f0.f.e_2.s(parcel, header);
            } else {
                commonWalletObject = com.facebook.internal.f0.f.e_2.a(parcel, header, CommonWalletObject.CREATOR);
            }
        }
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        return new h_2(number1, string2, string3, commonWalletObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new h_2[size];
    }
}
