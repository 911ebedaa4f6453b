package i.p.c.e.e.n;

import android.accounts.Account;

/**
 * Stand-in for play-services-base's Api, with its ClientKey (g_2), AbstractClientBuilder (a_2) and
 * ApiOptions.HasAccountOptions (d.a_2) under the short names i.p.c.e.q calls: the name of an API
 * that a client binds to.
 */
public final class a<O> {
    public final String a;

    public <C> a(String name, a_2<C, O> clientBuilder, g_2<C> clientKey) {
        this.a = name;
    }

    public static final class g_2<C> {
    }

    public abstract static class a_2<C, O> {
    }

    public interface d {
        interface a_2 {
            Account m();
        }
    }
}
