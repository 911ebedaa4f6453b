/*
 * Handles the server's answer to a sign-up form from SignUpActivity. A reply without a body is
 * routed to onFailure, which shows a red toast with the fixed text plus the throwable's message
 * and cancels the loading dialog. A status of "success" shows a green toast, writes name, typed
 * email, id and two login flags to the login_status preferences, replaces the SessionManager user
 * and asks SubscriptionService for the visitor's subscription. A status of "error" shows the
 * body's message in red and cancels the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.SignUpActivity;

import app.network.api.SubscriptionService;
import app.network.model.AuthResponse;
import app.util.AdHelper;
import app.database.SessionManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handles the sign-up reply. Success stores the login in preferences and in SessionManager, then
 * requests the subscription status. SignUpSubscriptionCallback handles that reply.
 */
public class SignUpCallback implements Callback<AuthResponse>
{
    /**
     * Supplies the context, emailField and loadingDialog, and is handed on unchanged to
     * SignUpSubscriptionCallback.
     */
    public final SignUpActivity activity;

    public SignUpCallback(SignUpActivity signUpActivity) {

        activity = signUpActivity;
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {

        Context context = activity; LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The throwable's message is appended with no separator; for a Retrofit HttpException it
        // reads like "HTTP 500 Internal Server Error".
        String message = "\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a." + t.getMessage();
        Toast toast = new Toast(context); toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                .setImageResource(R.drawable.ic_close); ((CardView) layout.findViewById(R.id.parent_view))
                .setCardBackgroundColor(context.getResources().getColor(R.color.red_600)); toast.setView(layout); toast.show();
        // Cancelling the dialog here ends the wait on every failure, including bodiless replies
        // routed from onResponse.
        t.printStackTrace(); activity.loadingDialog.cancel();
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {

        // A reply without a body (a code other than 2xx) is handled as a failure.
        AuthResponse authResponse = response.body();
        // The return keeps the status checks below from reading the missing body.
        if (authResponse == null) { onFailure(call, new HttpException(response)); return; }

        // Status values are compared exactly and case-sensitively, unlike the favorite callbacks,
        // so "Success" matches neither branch.
        if (authResponse.status.equals("success"))
        {
            Context context = activity; LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The success toast uses fixed text, not the body's message.
            String message = "\u0423\u0441\u043f\u0435\u0448\u043d\u0430\u044f \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f"; Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                    .setImageResource(R.drawable.ic_done); ((CardView) layout.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(context.getResources().getColor(R.color.green_500)); toast.setView(layout); toast.show();

            SharedPreferences.Editor editor = activity.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
            // The stored email is the one typed into emailField, while name and id come from the
            // reply.
            editor.putString("name", authResponse.name); editor.putString("email", activity.emailField.getText().toString());
            editor.putString("id", authResponse.id); editor.putBoolean("status", true);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process already see login_status as true.
            editor.putBoolean("login_status", true); editor.apply();

            // clearUser runs before saveUser, so earlier session data is dropped before this reply
            // is stored.
            SessionManager sessionManager = new SessionManager(activity); sessionManager.clearUser();
            // The reply's id becomes visitorId, the key for the subscription request.
            sessionManager.saveUser(authResponse); String visitorId = authResponse.id;

            // The loading dialog stays open on this path. SignUpSubscriptionCallback cancels it once the status
            // reply is handled.
            AdHelper.getRetrofit().create(SubscriptionService.class)
                    .getSubscriptionStatus("YOUR_API_KEY", visitorId)
                    .enqueue(new SignUpSubscriptionCallback(activity));
        }
        else if (authResponse.status.equals("error"))
        {
            Context context = activity; LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String message = authResponse.message; Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                    .setImageResource(R.drawable.ic_close); ((CardView) layout.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(context.getResources().getColor(R.color.red_600)); toast.setView(layout); toast.show();
            // Cancelling the dialog lets the user correct the form and send it again.
            activity.loadingDialog.cancel();
        }
    }
}
