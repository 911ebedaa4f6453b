package i.p.c.e.q.q;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's wobs.LoyaltyPoints (not served by Maven Central). Only Play services fills it, and the
 * wallet code here reads it whole, so it has no fields.
 */
public final class c implements Parcelable {
    public static final Parcelable.Creator<c> CREATOR = new Parcelable.Creator<c>() {
        @Override
        public c createFromParcel(Parcel parcel) {
            return new c();
        }

        @Override
        public c[] newArray(int size) {
            return new c[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
