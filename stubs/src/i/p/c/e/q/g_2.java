/*
 * Unlike the library's LoyaltyWalletObject, this class is not Parcelable and has no writeToParcel,
 * so it has a CREATOR but cannot be written back.
 */
package i.p.c.e.q;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Stand-in for play-services-wallet's LoyaltyWalletObject (not served by Maven Central), as l0
 * builds it from a parcel: strings a to j, state k and the lists and objects after them.
 */
public final class g_2 {
    public static final Parcelable.Creator<g_2> CREATOR = new l0();
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final String h;
    public final String i;
    public final String j;
    public final int k;
    public final ArrayList l;
    public final i.p.c.e.q.q.f_2 m;
    public final ArrayList n;
    public final String o;
    public final String p;
    public final ArrayList q;
    public final boolean r;
    public final ArrayList s;
    public final ArrayList t;
    public final ArrayList u;
    public final i.p.c.e.q.q.c v;

    public g_2(String a, String b, String c, String d, String e, String f, String g, String h, String i, String j, int k,
               ArrayList l, i.p.c.e.q.q.f_2 m, ArrayList n, String o, String p, ArrayList q, boolean r, ArrayList s,
               ArrayList t, ArrayList u, i.p.c.e.q.q.c v) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
