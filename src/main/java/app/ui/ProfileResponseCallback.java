/*
 * Handles the server's reply to a profile request and reports it with a custom toast from the
 * toast_icon_text layout. A 200 reply whose status is "success" shows the body's data text on
 * green with a done icon. A 200 reply with any other status shows the same text on red with a
 * close icon. A non-200 code or a network failure shows the something_went_wrong string on red.
 * Every path hides the activity's progress bar, so the screen does not stay in a loading state.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.network.model.DataResponse;

import com.solvorix.ruserials.ProfileActivity;
import com.solvorix.ruserials.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileResponseCallback implements Callback<DataResponse> {

    public final ProfileActivity activity;

    public ProfileResponseCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        // Only HTTP 200 has its body read; any other code uses the resource message.
        if (response.code() == 200) {
            // The status match ignores case, so "Success" also gives the green toast.
            if (response.body().status.equalsIgnoreCase("success")) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(response.body().data);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
                toast.setView(toastView);
                toast.show();
                // The progress bar is hidden after the toast is shown, on the success path as on
                // every other path.
                activity.progressBar.setVisibility(View.GONE);

            } else {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(response.body().data);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
                toast.setView(toastView);
                toast.show();
                // A status other than success still shows the server's own data text, so the user
                // sees why it was refused.
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A non-200 body is never parsed, so the message comes from resources.
            String message = activity.getString(R.string.something_went_wrong);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastView = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) toastView.findViewById(R.id.message)).setText(message);
            ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) toastView.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastView);
            toast.show();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs when the request could not be completed or its body not converted.
     */
    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String message = activity.getString(R.string.something_went_wrong);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) toastView.findViewById(R.id.message)).setText(message);
        ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
        ((CardView) toastView.findViewById(R.id.parent_view))
                .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
        toast.setView(toastView);
        toast.show();
        activity.progressBar.setVisibility(View.GONE);

        // The stack trace is printed after the user has been told and the spinner hidden.
        t.printStackTrace();
    }
}
