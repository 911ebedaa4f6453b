/*
 * Acts as a client bound to the p_2.a API with caller options. Each method fills a fresh builder
 * with an object that holds the request, plus the number in field d, and passes the built result
 * on with a leading 0 or 1.
 */
package i.p.c.e.q;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class m_2 extends i.p.c.e.e.n.c<p_2.a> {
    public m_2(Context context, p_2.a options) {
        super(context, p_2.a, options, i.p.c.e.e.n.c.a.c);
    }

    @RecentlyNonNull
    public com.google.android.gms.tasks.Task<Boolean> a(@RecentlyNonNull f_2 request) {
        i.p.c.e.e.n.k.s_2.a builder = i.p.c.e.e.n.k.s_2.a();
        builder.d = 23705;
        builder.a = new t(request);
        return a(0, builder.a());
    }

    /**
     * Unlike the f_2 overload, this one also sets c to a one-element Feature array holding h0.c,
     * and sets b to true, before building.
     */
    @RecentlyNonNull
    public com.google.android.gms.tasks.Task<i_2> a(@RecentlyNonNull j_2 request) {
        i.p.c.e.e.n.k.s_2.a builder = i.p.c.e.e.n.k.s_2.a();
        builder.a = new u(request);
        builder.c = new com.google.android.gms.common.Feature[]{h0.c};
        builder.b = true;
        builder.d = 23707;
        return a(1, builder.a());
    }
}
