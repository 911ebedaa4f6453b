/*
 * Declares the API named "Wallet.API" from the client key b and the builder c, together with its
 * options type a and a factory for m_2 clients. Options are made through the nested builder a_2,
 * whose values a, b and c are copied into a's a, b and d.
 */
package i.p.c.e.q;

import android.accounts.Account;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.Locale;

public final class p_2 {
    public static final i.p.c.e.e.n.a.g_2<i.p.c.e.j.m.b> b = new i.p.c.e.e.n.a.g_2<>();
    public static final i.p.c.e.e.n.a.a_2<i.p.c.e.j.m.b, a> c = new z();
    /**
     * a is built from c and b, so both must already be set. Java's textual order of static
     * initializers guarantees this.
     */
    @RecentlyNonNull
    public static final i.p.c.e.e.n.a<a> a = new i.p.c.e.e.n.a<>("Wallet.API", c, b);

    /**
     * Option set for the API. The account field c is always null because every constructor path
     * assigns null.
     */
    public static final class a implements i.p.c.e.e.n.a.d.a_2 {
        @RecentlyNonNull
        public final Account c;
        public final int a;
        public final boolean d;
        public final int b;

        /**
         * With the builder defaults this gives a = 3, b = 1 and d = true.
         */
        public a() {
            this(new a_2());
        }

        /**
         * Any object that is not an a makes equals return false. Otherwise a, b and d of both
         * objects are each passed to e_2.b.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof a)) {
                return false;
            }
            a other = (a) obj;
            return com.facebook.internal.f0.f.e_2.b(Integer.valueOf(this.a), Integer.valueOf(other.a)) && com.facebook.internal.f0.f.e_2.b(Integer.valueOf(this.b), Integer.valueOf(other.b)) && com.facebook.internal.f0.f.e_2.b((Object) null, (Object) null) && com.facebook.internal.f0.f.e_2.b(Boolean.valueOf(this.d), Boolean.valueOf(other.d));
        }

        /**
         * hashCode covers the same a, b and d that equals checks, plus a fixed null slot, through
         * Arrays.hashCode.
         */
        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{Integer.valueOf(this.a), Integer.valueOf(this.b), null, Boolean.valueOf(this.d)});
        }

        @Override
        @RecentlyNonNull
        public Account m() {
            return null;
        }

        /**
         * Copies a, b and c from the builder into a, b and d, so later changes to the builder do
         * not affect this option set.
         */
        public a(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
            this.d = builder.c;
            this.c = null;
        }

        public static final class a_2 {
            /**
             * These defaults apply when a_2.a(int) is never called: a 3, b 1, c true.
             */
            public int a = 3;
            public int b = 1;
            public boolean c = true;

            @RecentlyNonNull
            public a_2 a(int environment) {
                // Only 0, 1, 2, 3 and 23 are accepted. For example, a(5) throws
                // IllegalArgumentException with "Invalid environment value 5", and a is left
                // unchanged.
                if (!(environment == 0 || environment == 0 || environment == 2 || environment == 1 || environment == 23 || environment == 3)) {
                    throw new IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", new Object[]{Integer.valueOf(environment)}));
                }
                this.a = environment;
                return this;
            }
        }
    }

    /**
     * Each call creates a new m_2, so no client is shared between callers.
     */
    @RecentlyNonNull
    public static m_2 a(@RecentlyNonNull Context context, @RecentlyNonNull a options) {
        return new m_2(context, options);
    }
}
