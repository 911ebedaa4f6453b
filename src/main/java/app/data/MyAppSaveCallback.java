/*
 * Retrofit callback that refreshes the stored subscription status, taking its context from the
 * application object. A 200 reply clears the saved subscription and then saves the response body.
 * Other codes leave the stored status as it is, and failures are only printed.
 */
package app.data;

import com.solvorix.ruserials.utils.MyAppClass;

import app.network.model.SubscriptionStatus;
import app.database.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAppSaveCallback implements Callback<SubscriptionStatus> {


    public final MyAppClass myApp;

    public MyAppSaveCallback(MyAppClass myAppClass) {
        this.myApp = myAppClass;
    }

    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
        t.printStackTrace();
    }



    @Override
    public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
        // only a successful (HTTP 200) response replaces the stored status
        if (response.code() == 200) {
            SubscriptionStatus status = response.body();

            // A new SessionManager is built for each response, so no session object is kept
            // between calls.
            SessionManager sessionManager = new SessionManager(myApp.getApplicationContext());
            sessionManager.clearSubscription();
            sessionManager.saveSubscription(status);
        }
    }


}
