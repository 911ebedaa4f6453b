package i.p.c.e.q;

import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * Stand-in for play-services-wallet's OfferWalletObject (not served by Maven Central), as n0 builds
 * it from a parcel.
 */
public final class h_2 {
    public static final Parcelable.Creator<h_2> CREATOR = new n0();
    public final int a;
    public final String b;
    public final String c;
    public final CommonWalletObject d;

    public h_2(int versionCode, String id, String redemptionCode, CommonWalletObject commonWalletObject) {
        this.a = versionCode;
        this.b = id;
        this.c = redemptionCode;
        this.d = commonWalletObject;
    }
}
