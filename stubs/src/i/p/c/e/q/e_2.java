package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-wallet's InstrumentInfo (not served by Maven Central). Only Play services fills it, and the
 * wallet code here reads it whole, so it has no fields.
 */
public final class e_2 implements Parcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        @Override
        public e_2 createFromParcel(Parcel parcel) {
            return new e_2();
        }

        @Override
        public e_2[] newArray(int size) {
            return new e_2[size];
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
