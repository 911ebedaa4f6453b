package app.data;

import android.content.Context;

import app.network.model.SubscriptionStatus;
import app.ui.session.SessionManager;

import s.d;
import s.f_2;
import s.g0;

/**
 * Same as the application-context variant, but keeps the given Context for as long as this
 * callback lives.
 */
public final class ContextSaveCallback implements f_2<SubscriptionStatus> {

    public final Context ctx;

    public ContextSaveCallback(Context context) {
        this.ctx = context;
    }

    @Override
    public void a(d<SubscriptionStatus> call, Throwable t) {
        // Failures are only printed; the stored status is left unchanged.
        t.printStackTrace();
    }

    @Override
    public void a(
            d<SubscriptionStatus> call,
            g0<SubscriptionStatus> response) {
        // only a successful (HTTP 200) response replaces the stored status
        if (response.a.c == 200) {
            SubscriptionStatus status = response.b;

            SessionManager sessionManager = new SessionManager(ctx);
            // Cleared first so the new status replaces what was stored.
            sessionManager.clear();
            sessionManager.insert(status);
        }
    }
}
