/*
 * Handles the answer to a login request. A 200 reply whose status is "success" in any letter case
 * replaces the stored user, sets the login flag in preferences and starts a subscription lookup,
 * which LoginSuccessCallback handles; the progress dialog stays up until that lookup ends. A 200
 * reply with any other status shows the server's message in a red toast and dismisses the dialog.
 * Any other code, and any transport error, goes to onFailure, which shows a generic error toast.
 */
package app.ui;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Call;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.LoginActivity;
import com.solvorix.ruserials.R;

import app.network.model.AuthResponse;
import app.network.model.SubscriptionStatus;
import app.util.AdHelper;
import app.network.api.SubscriptionService;
import app.database.SessionManager;

public class LoginResponseCallback implements Callback<AuthResponse> {
    public final LoginActivity activity;

    public LoginResponseCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        // Only exactly 200 counts as an answer, so 201 or 204, for example, take the failure path.
        if (response.code() == 200) {
            if (response.body().status.equalsIgnoreCase("success")) {
                final AuthResponse authResponse = response.body();
                final SessionManager sessionManager = new SessionManager(activity);
                // clearUser runs before saveUser, so the new login replaces whatever session was
                // stored before.
                sessionManager.clearUser();
                sessionManager.saveUser(authResponse);
                final SharedPreferences.Editor editor = activity.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit();
                editor.putBoolean("login_status", true);
                editor.apply();
                editor.commit();
                final SubscriptionService service = AdHelper.getRetrofit().create(SubscriptionService.class);
                // The progress dialog is left open here. LoginSuccessCallback cancels it after
                // starting MainActivity, or its failure path does.
                final Callback<SubscriptionStatus> callback = new LoginSuccessCallback(activity);
                // The lookup uses the userId read back from the session just saved, so saveUser
                // must run before this line.
                final Call<SubscriptionStatus> statusCall = service.getSubscriptionStatus("YOUR_API_KEY", sessionManager.getUser().userId);
                statusCall.enqueue(callback);
            } else {
                // The server rejected the login. Its own message, not a fixed string, is shown
                // with a close icon on a red card.
                final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final String text = response.body().message;
                final Toast toast = new Toast(this.activity);
                toast.setDuration(Toast.LENGTH_LONG);
                final View layout = inflater.inflate(R.layout.toast_icon_text, null);
                final TextView messageView = layout.findViewById(R.id.message);
                messageView.setText(text);
                final ImageView iconView = layout.findViewById(R.id.icon);
                iconView.setImageResource(R.drawable.ic_close);
                final CardView cardView = layout.findViewById(R.id.parent_view);
                cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.red_600));
                toast.setView(layout);
                toast.show();
                // The dialog is dismissed after the toast is shown, and the user stays on the
                // login screen to try again.
                this.activity.progressDialog.dismiss();
            }
        } else {
            // Wrapping the response in HttpException sends non-200 replies through the same
            // generic error toast as network errors.
            onFailure(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        // When the call fails with a Throwable or a code other than 200, the dialog is cancelled
        // and a generic error string is shown instead of a server message.
        this.activity.progressDialog.cancel();
        final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final String text = this.activity.getString(R.string.error_toast);
        final Toast toast = new Toast(this.activity);
        toast.setDuration(Toast.LENGTH_LONG);
        final View layout = inflater.inflate(R.layout.toast_icon_text, null);
        final TextView messageView = layout.findViewById(R.id.message);
        messageView.setText(text);
        final ImageView iconView = layout.findViewById(R.id.icon);
        iconView.setImageResource(R.drawable.ic_close);
        final CardView cardView = layout.findViewById(R.id.parent_view);
        cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.red_600));
        toast.setView(layout);
        toast.show();
    }
}
