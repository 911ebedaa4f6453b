package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Stand-in for play-services-wallet's creator of ShippingAddressRequirements
 * (n_2, not served by Maven Central): reads back the country codes that n_2 writes as id 1.
 */
public final class x implements Parcelable.Creator<n_2> {
    @Override
    public n_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> countryCodes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    countryCodes = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new n_2(countryCodes);
    }

    @Override
    public n_2[] newArray(int size) {
        return new n_2[size];
    }
}
