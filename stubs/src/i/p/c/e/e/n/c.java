package i.p.c.e.e.n;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for play-services-base's GoogleApi under the short name i.p.c.e.q.m_2 extends. Play
 * services is not here, so a call is not sent to it: its own work answers the task.
 */
public class c<O> {
    public c(Context context, i.p.c.e.e.n.a<O> api, O options, c.a settings) {
    }

    /**
     * Runs a read (0) or write (1) call.
     */
    protected <R> Task<R> a(int method, i.p.c.e.e.n.k.s_2 call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<R>();
        call.a.a(source);
        return source.getTask();
    }

    /**
     * Settings of a client; c is the default.
     */
    public static final class a {
        public static final a c = new a();
    }
}
