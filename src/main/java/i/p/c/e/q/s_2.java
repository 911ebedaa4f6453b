/*
 * Rebuilds an l_2 from a parcel: id 2 is its int and id 3 its Bundle, the same ids that
 * l_2.writeToParcel writes. Any other id goes to e_2.s.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class s_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.facebook.internal.f0.f.e_2.b(parcel);
        Bundle bundle3 = null;
        int number2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            int fieldId = 65535 & header;
            if (fieldId == 2) {
                number2 = com.facebook.internal.f0.f.e_2.o(parcel, header);
            } else if (fieldId != 3) {
                com.facebook.internal.f0.f.e_2.s(parcel, header);
            } else {
                bundle3 = com.facebook.internal.f0.f.e_2.a(parcel, header);
            }
        }
        com.facebook.internal.f0.f.e_2.i(parcel, end);
        // bundle3 stays null when id 3 is absent. The two-argument l_2 constructor stores it as
        // is, rather than giving the empty Bundle of the no-argument form.
        return new l_2(number2, bundle3);
    }

    @Override
    public final Object[] newArray(int size) {
        return new l_2[size];
    }
}
