/*
 * Refreshes DetailsActivity's comments after the server answers a comment action, and reports the
 * outcome in a custom toast. A body whose status equals "success" empties the activity's comment
 * container and list, reloads the comments, clears the input box and shows the server message with
 * a green card and done icon. Every other reply shows a red card with a close icon instead. All
 * state read or changed lives in the activity's public fields; this callback keeps none of its
 * own.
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

import app.tvseries.model.Response;
import retrofit2.Call;
import retrofit2.Callback;


public class ActionResultCallback implements Callback<Response>
{
    /**
     * Activity whose container, comments, commentInput and resources each branch uses; fixed at
     * construction.
     */
    public final DetailsActivity activity;

    public ActionResultCallback(DetailsActivity detailsActivity) {

        activity = detailsActivity;
    }

    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

        // A reply without a body (a code other than 2xx) takes the error branch with a fixed message.
        if (response.body() != null && response.body().status.equals("success"))
        {
            // The container and comments are emptied first so that loadComments() starts from nothing
            // rather than adding to the old entries.
            activity.container.removeAllViews();
            activity.comments.clear();
            activity.loadComments();
            // The input is cleared only on success, so a rejected comment stays in the box for the
            // user to edit.
            activity.commentInput.setText("");

            Context context = activity;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String message = response.body().message; Toast toast = new Toast(context);
            // The inflated toast_icon_text view replaces the toast's default look; it must contain
            // the message, icon and parent_view ids, which are looked up next.
            toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_done);
            ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
            toast.setView(layout); toast.show();
        }
        else
        {
            Context context = activity; LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A body whose status is not success still carries a message, and that message is
            // shown. With no body, for example on a 404 reply, the fixed something_went_wrong
            // string is shown instead.
            String message = response.body() != null ? response.body().message : activity.getString(R.string.something_went_wrong); Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) layout.findViewById(R.id.message)).setText(message); ((ImageView) layout.findViewById(R.id.icon))
                    .setImageResource(R.drawable.ic_close); ((CardView) layout.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(context.getResources().getColor(R.color.red_600)); toast.setView(layout); toast.show();
        }
    }

    /**
     * A transport failure, such as no connection, shows nothing and leaves the comment list as it
     * was.
     */
    @Override
    public void onFailure(Call<Response> call, Throwable t) {}
}
