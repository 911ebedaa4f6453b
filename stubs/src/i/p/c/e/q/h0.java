package i.p.c.e.q;

import com.google.android.gms.common.Feature;

/**
 * Stand-in for the Feature list of play-services-wallet (not served by Maven Central); c is the
 * feature that loadPaymentData needs.
 */
public final class h0 {
    public static final Feature c = new Feature("wallet", 1L);
}
