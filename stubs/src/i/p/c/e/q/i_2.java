/*
 * Not Parcelable here, unlike the library's PaymentData, so it has a CREATOR but no writeToParcel.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Stand-in for play-services-wallet's PaymentData (not served by Maven Central), as o0 builds it
 * from a parcel.
 */
public final class i_2 {
    public static final Parcelable.Creator<i_2> CREATOR = new o0();
    public final String a;
    public final c b;
    public final UserAddress c;
    public final k_2 d;
    public final String e;
    public final Bundle f;
    public final String g;
    public final Bundle h;

    public i_2(String email, c cardInfo, UserAddress shippingAddress, k_2 token, String googleTransactionId, Bundle savedState, String json, Bundle extras) {
        this.a = email;
        this.b = cardInfo;
        this.c = shippingAddress;
        this.d = token;
        this.e = googleTransactionId;
        this.f = savedState;
        this.g = json;
        this.h = extras;
    }
}
