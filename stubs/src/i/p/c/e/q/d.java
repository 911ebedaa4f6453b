package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's CardRequirements (not served by Maven Central). Only Play services fills it, and the
 * wallet code here reads it whole, so it has no fields.
 */
public final class d implements Parcelable {
    public static final Parcelable.Creator<d> CREATOR = new Parcelable.Creator<d>() {
        @Override
        public d createFromParcel(Parcel parcel) {
            return new d();
        }

        @Override
        public d[] newArray(int size) {
            return new d[size];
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
