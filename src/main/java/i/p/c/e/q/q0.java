/*
 * Rebuilds a k_2 from an int at id 2 and a string at id 3. Absent ids leave 0 or null, and every
 * other id is handed to e_2.s.
 */
package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

public final class q0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        int number2 = 0;
        String string3 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 2) {
                number2 = com.facebook.internal.f0.f.e_2.o(parcel, header);
            } else if (fieldId != 3) {
                com.facebook.internal.f0.f.e_2.s(parcel, header);
            } else {
                string3 = com.facebook.internal.f0.f.e_2.f(parcel, header);
            }
        }
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        // k_2 receives the int first and then the string, and e_2.i has already run with end.
        return new k_2(number2, string3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new k_2[size];
    }
}
