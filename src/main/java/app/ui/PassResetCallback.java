/*
 * Reports the result of a password reset request as a toast on PassResetActivity. A 200 reply
 * shows the server's message with a green done icon when status is "success", and with a red close
 * icon otherwise; both paths cancel the progress dialog and leave the screen open. Non-200 codes
 * are turned into an HttpException and, like transport errors, handled by onFailure, which shows a
 * fixed prefix followed by the exception text.
 */
package app.ui;

import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Call;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.PassResetActivity;
import com.solvorix.ruserials.R;

import app.network.model.MessageResponse;

public class PassResetCallback implements Callback<MessageResponse> {
    public final PassResetActivity activity;

    public PassResetCallback(final PassResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<MessageResponse> call, final Throwable t) {
        final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The exception message is appended with no separator. For an HttpException built in
        // onResponse it holds the HTTP code and reason, and a null message is appended as "null".
        final String text = "Что-то пошло не так." + t.getMessage();
        Toast toast = new Toast(PassResetCallback.this.activity);
        toast.setDuration(Toast.LENGTH_LONG);
        final View layout = inflater.inflate(R.layout.toast_icon_text, null);
        final TextView messageView = layout.findViewById(R.id.message);
        messageView.setText(text);
        final ImageView iconView = layout.findViewById(R.id.icon);
        iconView.setImageResource(R.drawable.ic_close);
        final CardView cardView = layout.findViewById(R.id.parent_view);
        cardView.setCardBackgroundColor(PassResetCallback.this.activity.getResources().getColor(R.color.red_600));
        toast.setView(layout);
        toast.show();
        // Cancelling the dialog hands the form back to the user, who can send the request again.
        PassResetCallback.this.activity.progressDialog.cancel();
        // The stack trace goes to standard error; nothing else is logged.
        t.printStackTrace();
    }

    @Override
    public void onResponse(final Call<MessageResponse> call, final Response<MessageResponse> response) {
        // Any code other than 200 is handled as a failure. status must equal "success" exactly,
        // case included, unlike the case-insensitive check in LoginResponseCallback.
        if (response.code() == 200) {
            final MessageResponse resetResponse = response.body();
            if (resetResponse.status.equals("success")) {
                final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final String text = resetResponse.message;
                final Toast toast = new Toast(this.activity);
                toast.setDuration(Toast.LENGTH_LONG);
                final View layout = inflater.inflate(R.layout.toast_icon_text, null);
                final TextView messageView = layout.findViewById(R.id.message);
                messageView.setText(text);
                final ImageView iconView = layout.findViewById(R.id.icon);
                // Success is marked by the done icon on a green card. The failure branch below
                // differs only in its icon and color.
                iconView.setImageResource(R.drawable.ic_done);
                final CardView cardView = layout.findViewById(R.id.parent_view);
                cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.green_500));
                toast.setView(layout);
                toast.show();
                // The activity is not finished on success, so the user stays on the reset screen
                // after the toast.
                PassResetCallback.this.activity.progressDialog.cancel();
            } else {
                final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The server's own message explains the refusal, unlike the fixed prefix text used
                // in onFailure.
                final String text = resetResponse.message;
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
                this.activity.progressDialog.cancel();
            }
        } else {
            // HttpException carries the response, so onFailure can show its code in the toast
            // text.
            onFailure(call, new HttpException(response));
        }
    }
}
