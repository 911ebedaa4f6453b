/*
 * Completes sign-up once the subscription status for the new visitor arrives. At a 200 code with a
 * body, it replaces the stored subscription in SessionManager and starts MainActivity as a fresh
 * task. It then finishes SignUpActivity and cancels its loading dialog. Any other reply is wrapped
 * in an HttpException and passed to onFailure.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;
import com.solvorix.ruserials.SignUpActivity;

import app.network.model.SubscriptionStatus;
import app.database.SessionManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SignUpSubscriptionCallback implements Callback<SubscriptionStatus>
{
    /**
     * Sign-up screen that is finished on success and whose loading dialog is cancelled on every
     * path.
     */
    public final SignUpActivity activity;

    public SignUpSubscriptionCallback(SignUpActivity signUpActivity) {

        activity = signUpActivity;
    }

    @Override
    public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {

        // A code other than 200 or a null body is handled as a failure.
        if (response.code() == 200 && response.body() != null)
        {
            SubscriptionStatus status = response.body();

            if (status != null)
            {
                SessionManager sessionManager = new SessionManager(activity);
                // clearSubscription runs before saveSubscription, so the previous stored status is
                // dropped before this one is saved.
                sessionManager.clearSubscription(); sessionManager.saveSubscription(status);
                Intent intent = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from MainActivity cannot return to sign-up.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // NO_ANIMATION skips the window transition for this switch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The dialog is cancelled on this path as well, after startActivity and finish.
                activity.startActivity(intent); activity.finish(); activity.loadingDialog.cancel();
            }
        }
        else onFailure(call, new HttpException(response));
    }

    /**
     * A failure shows something_went_wrong and cancels loadingDialog, so the form can be sent again.
     */
    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {

        t.printStackTrace(); Context context = activity; LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); String message = activity.getResources()
                .getString(R.string.something_went_wrong); Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                .setImageResource(R.drawable.ic_close); ((CardView) layout.findViewById(R.id.parent_view))
                .setCardBackgroundColor(context.getResources().getColor(R.color.red_600)); toast.setView(layout); toast.show();
        activity.loadingDialog.cancel();
    }
}
