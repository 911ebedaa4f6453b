/*
 * Handles the subscription lookup that follows a successful login. A 200 reply with a body
 * replaces the stored subscription and opens MainActivity as the only screen, then closes the
 * login screen and its progress dialog. Every other outcome reuses LoginResponseCallback's failure
 * toast.
 */
package app.ui;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.HttpException;
import android.content.Intent;

import com.solvorix.ruserials.LoginActivity;
import com.solvorix.ruserials.MainActivity;

import app.network.model.SubscriptionStatus;
import app.database.SessionManager;

public class LoginSuccessCallback implements Callback<SubscriptionStatus> {
    public final LoginActivity activity;

    public LoginSuccessCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
        // A 200 reply with an empty body counts as a failure, so a null subscription is never
        // saved.
        if(response.code() == 200 && response.body() != null) {
            final SubscriptionStatus subscriptionStatus = response.body();
            final SessionManager sessionManager = new SessionManager(activity);
            sessionManager.clearSubscription();
            sessionManager.saveSubscription(subscriptionStatus);
            final Intent mainActivity = new Intent(activity, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the login screen from the back stack, so
            // pressing Back in MainActivity does not return to it.
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainActivity);
            activity.finish();
            activity.progressDialog.cancel();
        } else {
            onFailure(call, new HttpException(response));
        }
    }

    /**
     * A failed subscription check, or a code other than 200 or an empty body, ends the login as a
     * failed login request does: the dialog closes with the error toast.
     */
    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
        t.printStackTrace();
        // LoginResponseCallback.onFailure never reads its call argument, so null is passed.
        new LoginResponseCallback(activity).onFailure(null, t);
    }
}
