/*
 * Retrofit callback that stores a fetched subscription status in the session store, using the
 * context given at construction. Any reply code other than 200 leaves the stored status untouched,
 * and failures are only printed.
 */
package app.data;

import android.content.Context;

import app.network.model.SubscriptionStatus;
import app.database.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContextSaveCallback implements Callback<SubscriptionStatus> {

    public final Context ctx;

    public ContextSaveCallback(Context context) {
        this.ctx = context;
    }

    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(
            Call<SubscriptionStatus> call,
            Response<SubscriptionStatus> response) {
        // only a successful (HTTP 200) response replaces the stored status
        if (response.code() == 200) {
            SubscriptionStatus status = response.body();

            SessionManager sessionManager = new SessionManager(ctx);
            // Clearing before saving means the stored record reflects only this response.
            sessionManager.clearSubscription();
            sessionManager.saveSubscription(status);
        }
    }
}
