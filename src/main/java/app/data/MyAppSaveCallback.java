package app.data;

import com.solvorix.ruserials.utils.MyAppClass;

import app.network.model.SubscriptionStatus;
import app.ui.session.SessionManager;

import s.d;
import s.f_2;
import s.g0;

/**
 * Saves a returned subscription status into the session, reaching storage through the application
 * context.
 */
public class MyAppSaveCallback implements f_2<SubscriptionStatus> {


    public final MyAppClass myApp;

    public MyAppSaveCallback(MyAppClass myAppClass) {
        this.myApp = myAppClass;
    }

    /**
     * Failures are only printed, so the stored status stays as it was.
     */
    @Override
    public void a(d<SubscriptionStatus> call, Throwable t) {
        t.printStackTrace();
    }



    @Override
    public void a(d<SubscriptionStatus> call, g0<SubscriptionStatus> response) {
        // only a successful (HTTP 200) response replaces the stored status
        if (response.a.c == 200) {
            SubscriptionStatus status = response.b;

            SessionManager sessionManager = new SessionManager(myApp.getApplicationContext());
            // Cleared before inserting so the response replaces earlier stored data.
            sessionManager.clear();
            sessionManager.insert(status);
        }
    }


}
