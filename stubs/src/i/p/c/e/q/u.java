package i.p.c.e.q;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for play-services-wallet's loadPaymentData call (not served by Maven Central). Without
 * Play services nothing is paid, so it fails with API_NOT_CONNECTED and gives no PaymentData; only
 * a test's own call sets {@link #paidForTests}, whose PaymentData it then answers.
 */
public final class u implements i.p.c.e.e.n.k.s_2.RemoteCall<i_2> {
    public static i_2 paidForTests;
    public final j_2 a;

    public u(j_2 request) {
        this.a = request;
    }

    @Override
    public void a(TaskCompletionSource<i_2> source) {
        if (paidForTests != null) {
            source.setResult(paidForTests);
        } else {
            source.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "The payment was not made.")));
        }
    }
}
