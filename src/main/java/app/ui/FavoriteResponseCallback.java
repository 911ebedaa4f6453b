/*
 * Handles the server's reply to a favorite request made from the details screen and reports it
 * with a custom toast built from the toast_icon_text layout. A body whose status is "success"
 * gives a green toast with a done icon and the server's message, marks the activity as favorite
 * and switches its button icon. Any other status gives a red toast with the server's message. A
 * non-200 code or a network failure gives a red toast with the error_toast string.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.network.model.StatusResponse;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteResponseCallback implements Callback<StatusResponse> {

    public final DetailsActivity activity;

    public FavoriteResponseCallback(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
        // Only HTTP 200 reaches the body, so any other code, even another 2xx, gets the generic
        // error toast.
        if (response.code() == 200) {
            // The status match ignores case, so "SUCCESS" or "Success" also count as success.
            if (response.body().status.equalsIgnoreCase("success")) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                // The toast layout is inflated with a null parent because it has no container
                // until the toast is given it.
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(response.body().message);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
                toast.setView(toastView);
                toast.show();
                // The flag and the filled heart icon change together here and only here, so the
                // screen shows the favorite state that was confirmed.
                activity.isFavorite = true;
                activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_white);

            } else {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                Toast toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_LONG);
                View toastView = inflater.inflate(R.layout.toast_icon_text, null);
                ((TextView) toastView.findViewById(R.id.message)).setText(response.body().message);
                ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                ((CardView) toastView.findViewById(R.id.parent_view))
                        .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
                toast.setView(toastView);
                toast.show();
            }
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The text comes from resources because the body of a non-200 reply is never read.
            String message = this.activity.getString(R.string.error_toast);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastView = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) toastView.findViewById(R.id.message)).setText(message);
            ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) toastView.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastView);
            toast.show();
        }
    }

    /**
     * Runs when the call could not be completed or its body not converted; isFavorite and the
     * button stay as they were.
     */
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String message = this.activity.getString(R.string.error_toast);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastView = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) toastView.findViewById(R.id.message)).setText(message);
        ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
        ((CardView) toastView.findViewById(R.id.parent_view))
                .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
        toast.setView(toastView);
        toast.show();
    }
}
