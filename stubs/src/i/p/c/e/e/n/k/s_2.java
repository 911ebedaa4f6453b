package i.p.c.e.e.n.k;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for play-services-base's TaskApiCall and its Builder under the short names that
 * i.p.c.e.q.m_2 calls: in the builder, a is the call, b says to resolve missing features, c the
 * features it needs and d its method key.
 */
public final class s_2 {
    public final RemoteCall a;

    s_2(a builder) {
        this.a = builder.a;
    }

    public static a a() {
        return new a();
    }

    public static final class a {
        public RemoteCall a;
        public boolean b;
        public Feature[] c;
        public int d;

        public s_2 a() {
            return new s_2(this);
        }
    }

    /**
     * The work of one call, which answers its task.
     */
    public interface RemoteCall<R> {
        void a(TaskCompletionSource<R> source);
    }
}
