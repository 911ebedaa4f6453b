/*
 * Unlike the library's PaymentDataRequest, this class is not Parcelable and has no writeToParcel,
 * so none can be written to a parcel.
 */
package i.p.c.e.q;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for play-services-wallet's PaymentDataRequest (not served by Maven Central), as p0 builds
 * it from a parcel.
 */
public final class j_2 {
    public static final Parcelable.Creator<j_2> CREATOR = new p0();
    public final boolean a;
    public final boolean b;
    public final d c;
    public final boolean d;
    public final n_2 e;
    public final ArrayList<Integer> f;
    public final l_2 g;
    public final o_2 h;
    public final boolean i;
    public final String j;
    public final Bundle k;

    public j_2(boolean emailRequired, boolean phoneRequired, d cardRequirements, boolean shippingRequired, n_2 shippingRequirements,
               ArrayList<Integer> allowedPaymentMethods, l_2 tokenizationParameters, o_2 transactionInfo, boolean uiRequired,
               String json, Bundle savedState) {
        this.a = emailRequired;
        this.b = phoneRequired;
        this.c = cardRequirements;
        this.d = shippingRequired;
        this.e = shippingRequirements;
        this.f = allowedPaymentMethods;
        this.g = tokenizationParameters;
        this.h = transactionInfo;
        this.i = uiRequired;
        this.j = json;
        this.k = savedState;
    }
}
