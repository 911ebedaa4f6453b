package i.p.c.e.q;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for play-services-wallet's isReadyToPay call (not served by Maven Central). Without Play
 * services no way to pay is ready, so it answers false.
 */
public final class t implements i.p.c.e.e.n.k.s_2.RemoteCall<Boolean> {
    public final f_2 a;

    public t(f_2 request) {
        this.a = request;
    }

    @Override
    public void a(TaskCompletionSource<Boolean> source) {
        source.setResult(false);
    }
}
