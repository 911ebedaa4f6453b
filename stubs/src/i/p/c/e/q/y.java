package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for play-services-wallet's creator of TransactionInfo (o_2, not
 * served by Maven Central): reads back ids 1 to 3 that o_2 writes.
 */
public final class y implements Parcelable.Creator<o_2> {
    @Override
    public o_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        String price = null;
        String currency = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    price = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    currency = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping all but ids 1 to 3 drops the transaction ID and country code, which the
                // public TransactionInfo keeps.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new o_2(status, price, currency);
    }

    @Override
    public o_2[] newArray(int size) {
        return new o_2[size];
    }
}
