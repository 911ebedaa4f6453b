package app.ui;

import android.content.Intent;

import com.solvorix.ruserials.LoginActivity;
import com.solvorix.ruserials.MainActivity;

import app.network.model.SubscriptionStatus;
import app.ui.session.SessionManager;

/**
 * Last step of login: stores the subscription status, then opens MainActivity.
 */
public class LoginSuccessCallback implements s.f_2<SubscriptionStatus> {
    public final LoginActivity activity;

    public LoginSuccessCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(s.d<SubscriptionStatus> call, s.g0<SubscriptionStatus> response) {
        if(response.a.c == 200 && response.b != null) {
            final SubscriptionStatus subscriptionStatus = response.b;
            final SessionManager sessionManager = new SessionManager(activity);
            // The old subscription is cleared before the new one is saved.
            sessionManager.clearSubscription();
            sessionManager.saveSubscription(subscriptionStatus);
            final Intent mainActivity = new Intent(activity, MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops the login screens from the back stack, so Back from
            // MainActivity cannot return to them.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainActivity);
            activity.finish();
            activity.progressDialog.cancel();
        }
    }

    @Override
    public void a(s.d<SubscriptionStatus> call, Throwable t) {
        t.printStackTrace();
    }
}
