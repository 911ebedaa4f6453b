/*
 * Handles the reply to a favorite change made from DetailsActivity: it updates the activity's
 * isFavorite flag and button icon and shows the server message in a custom toast. At a 200 code
 * with status success (case ignored), isFavorite becomes false, the toast is green with a done
 * icon and the button gets the outlined drawable. At a 200 code with any other status, isFavorite
 * becomes true, the toast is red with a close icon and the button gets the filled drawable. A
 * transport failure shows the fetch_error string in red and changes neither the flag nor the icon.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.network.model.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteToastCallback implements Callback<StatusResponse>
{
    /**
     * Activity whose flag, button, resources and inflater service each branch uses.
     */
    public final DetailsActivity activity;

    public FavoriteToastCallback(DetailsActivity detailsActivity) {

        activity = detailsActivity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        // Only a response.code() of 200 is handled. Any other code shows nothing and leaves
        // isFavorite and the icon unchanged.
        if (response.code() == 200)
            if (response.body().status.equalsIgnoreCase("success"))
            {
                // The success path sets isFavorite to false here and the outlined icon at the end
                // of the branch, so flag and drawable end up matching.
                activity.isFavorite = false; LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); String message = response.body().message;
                Toast toast = new Toast(activity); toast.setDuration(Toast.LENGTH_LONG);
                // The toast takes the inflated view as its whole content; the three ids looked up
                // on it must exist in toast_icon_text.
                View layout = inflater.inflate(R.layout.toast_icon_text, null); ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
                ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
                toast.setView(layout); toast.show(); activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_border_white);
            }
            else
            {
                // Any non-success status at 200 sets isFavorite to true and restores the filled
                // icon, showing the body's message in red.
                activity.isFavorite = true; LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE); String message = response.body().message;
                Toast toast = new Toast(activity); toast.setDuration(Toast.LENGTH_LONG);
                View layout = inflater.inflate(R.layout.toast_icon_text, null); ((TextView) layout.findViewById(R.id.message)).setText(message);
                ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
                ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
                toast.setView(layout); toast.show(); activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_white);
            }
    }

    /**
     * Unlike a non-200 reply, which shows nothing, a failure does show a toast, but leaves
     * isFavorite and the icon untouched.
     */
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {

        Context context = activity; LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String message = activity.getString(R.string.fetch_error); Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
        ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                .setImageResource(R.drawable.ic_close); ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
        toast.setView(layout); toast.show();
    }
}
