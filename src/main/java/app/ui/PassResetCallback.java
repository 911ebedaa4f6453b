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

/**
 * Shows the password reset result as a toast. Success is green with a done icon; everything else
 * is red with a close icon.
 */
public class PassResetCallback implements Callback<MessageResponse> {
    public final PassResetActivity activity;

    public PassResetCallback(final PassResetActivity activity) {
        this.activity = activity;
    }

    /**
     * The exception message is appended directly to the fixed text, so the user sees it. The stack
     * trace is still printed.
     */
    @Override
    public void onFailure(final Call<MessageResponse> call, final Throwable t) {
        final LayoutInflater inflater2 = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final String text2 = "Что-то пошло не так." + t.getMessage();
        Toast toast2 = new Toast(PassResetCallback.this.activity);
        toast2.setDuration(Toast.LENGTH_LONG);
        final View layout2 = inflater2.inflate(R.layout.toast_icon_text, null);
        final TextView t3 = layout2.findViewById(R.id.message);
        t3.setText(text2);
        final ImageView v2 = layout2.findViewById(R.id.icon);
        v2.setImageResource(R.drawable.ic_close);
        final CardView cardView2 = layout2.findViewById(R.id.parent_view);
        cardView2.setCardBackgroundColor(PassResetCallback.this.activity.getResources().getColor(R.color.red_600));
        toast2.setView(layout2);
        toast2.show();
        PassResetCallback.this.activity.progressDialog.cancel();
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
                // Both branches show the server's message field unchanged; only the icon and
                // colour differ.
                final String text = resetResponse.message;
                final Toast toast = new Toast(this.activity);
                toast.setDuration(Toast.LENGTH_LONG);
                final View layout = inflater.inflate(R.layout.toast_icon_text, null);
                final TextView t = layout.findViewById(R.id.message);
                t.setText(text);
                final ImageView v = layout.findViewById(R.id.icon);
                v.setImageResource(R.drawable.ic_done);
                final CardView cardView = layout.findViewById(R.id.parent_view);
                cardView.setCardBackgroundColor(this.activity.getResources().getColor(R.color.green_500));
                toast.setView(layout);
                toast.show();
                // Every handled path cancels the progress dialog after its toast is shown.
                PassResetCallback.this.activity.progressDialog.cancel();
            } else {
                final LayoutInflater inflater2 = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final String text2 = resetResponse.message;
                final Toast toast2 = new Toast(this.activity);
                toast2.setDuration(Toast.LENGTH_LONG);
                final View layout2 = inflater2.inflate(R.layout.toast_icon_text, null);
                final TextView t2 = layout2.findViewById(R.id.message);
                t2.setText(text2);
                final ImageView v2 = layout2.findViewById(R.id.icon);
                v2.setImageResource(R.drawable.ic_close);
                final CardView cardView2 = layout2.findViewById(R.id.parent_view);
                cardView2.setCardBackgroundColor(this.activity.getResources().getColor(R.color.red_600));
                toast2.setView(layout2);
                toast2.show();
                this.activity.progressDialog.cancel();
            }
        } else {
            onFailure(call, new HttpException(response));
        }
    }
}
