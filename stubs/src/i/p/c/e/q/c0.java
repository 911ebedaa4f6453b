package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for play-services-wallet's creator of Address (r_2, not served by
 * Maven Central): reads back ids 2 to 12 that r_2 writes.
 */
public final class c0 implements Parcelable.Creator<r_2> {
    @Override
    public r_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String a = null;
        String b = null;
        String c = null;
        String d = null;
        String e = null;
        String f = null;
        String g = null;
        String h = null;
        String i = null;
        boolean j = false;
        String k = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    a = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    b = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    c = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    d = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    e = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    f = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    g = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    h = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    i = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    j = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    k = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new r_2(a, b, c, d, e, f, g, h, i, j, k);
    }

    @Override
    public r_2[] newArray(int size) {
        return new r_2[size];
    }
}
