package i.p.c.e.q.q;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's wobs.LabelValueRow (not served by Maven Central). Only Play services fills it, and the
 * wallet code here reads it whole, so it has no fields.
 */
public final class b implements Parcelable {
    public static final Parcelable.Creator<b> CREATOR = new Parcelable.Creator<b>() {
        @Override
        public b createFromParcel(Parcel parcel) {
            return new b();
        }

        @Override
        public b[] newArray(int size) {
            return new b[size];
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
