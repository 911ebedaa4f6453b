/*
 * Finishes the logout started from the profile screen once the server replies. When the status is
 * "success", it clears the saved user, subscription and downloads, sets the login_status
 * preference to false, shows a green toast with the server's data text, and starts either the
 * login or the main screen as a new task. It then closes the confirmation dialog and finishes the
 * profile activity. A failed status shows the server's text in a red toast. A non-200 code or a
 * network failure shows a fixed error text. In each of these cases the dialog is closed and the
 * user stays on the profile screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.network.model.DataResponse;
import app.database.SessionManager;

import com.solvorix.ruserials.LoginActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.ProfileActivity;
import com.solvorix.ruserials.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutResponseCallback implements Callback<DataResponse> {

    public final ProfileActivity activity;
    public final AlertDialog dialog;


    public LogoutResponseCallback(ProfileActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        // Only a 200 reply has its body read; any other code goes to the fixed-text branch at the
        // bottom.
        if (response.code() == 200) {
            DataResponse body = response.body();
            // The status match ignores case, so "Success" also logs the user out.
            if (body.status.equalsIgnoreCase("success")) {

                // The session is cleared only after the server confirms, so a failed logout leaves
                // the stored user, subscription and downloads intact.
                SessionManager sessionManager = new SessionManager(activity);
                sessionManager.clearUser();
                sessionManager.clearSubscription();
                sessionManager.clearDownloads();

                // The login_status file and key are also read elsewhere, so both names must stay
                // the same for the logged-out state to be seen.
                SharedPreferences preferences = activity.getSharedPreferences("login_status",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("login_status", false);
                editor.apply();
                editor.commit();

                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(body.data);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
                toast.setView(toastView);
                toast.show();
                // The next screen depends on whether the app requires a login: login screen if it
                // does, main screen if not.
                if (app.util.AdHelper.isLoginRequired(activity)) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the back stack, so Back cannot
                    // lead to a screen from the old session.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                            | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                // The dialog is closed before the activity finishes so its window does not outlive
                // the activity.
                dialog.dismiss();
                activity.finish();

            } else {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(body.data);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
                toast.setView(toastView);
                toast.show();
                // The dialog is closed on every path, so one press of the confirm button always
                // ends the dialog, whatever the result.
                dialog.dismiss();
            }

        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastView = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) toastView.findViewById(R.id.message)).setText("Что-то пошло не так");
            ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) toastView.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastView);
            toast.show();
            dialog.dismiss();
        }

    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        // The throwable is only logged; the user sees the same fixed text as for a non-200 reply.
        t.printStackTrace();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) toastView.findViewById(R.id.message)).setText("Что-то пошло не так");
        ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
        ((CardView) toastView.findViewById(R.id.parent_view))
                .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
        toast.setView(toastView);
        toast.show();
        dialog.dismiss();
    }
}
