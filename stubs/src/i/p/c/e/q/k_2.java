package i.p.c.e.q;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for play-services-wallet's PaymentMethodToken (not served by Maven Central): the token
 * type a (id 2) and the token b (id 3), as q0 reads them.
 */
public final class k_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<k_2> CREATOR = new q0();
    public final int a;
    public final String b;

    public k_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, a);
        SafeParcelWriter.writeString(parcel, 3, b, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
