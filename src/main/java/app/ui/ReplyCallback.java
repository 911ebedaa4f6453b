package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.tvseries.model.Response;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.ReplyActivity;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Handles a posted reply. A "success" status reloads the comments and clears the input; any other
 * status shows the server message in red, a reply without a body a fixed one.
 */
public class ReplyCallback implements Callback<Response> {

    public final ReplyActivity activity;

    public ReplyCallback(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
        // Only the exact string "success" takes the success path. A reply without a body (a code
        // other than 2xx) takes the error branch with a fixed message.
        if (response.body() != null && response.body().status.equals("success")) {
            // The views and the backing list are both emptied before reloading, so the new load
            // does not stack on the old comments.
            activity.commentsRecycler.removeAllViews();
            activity.comments.clear();
            activity.loadComments();
            activity.commentInput.setText("");
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String message = response.body().message;
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastLayout = inflater.inflate(R.layout.toast_icon_text, null);
            TextView txtMessage = toastLayout.findViewById(R.id.message);
            txtMessage.setText(message);
            ImageView icon = toastLayout.findViewById(R.id.icon);
            icon.setImageResource(R.drawable.ic_done);
            CardView parent_view = toastLayout.findViewById(R.id.parent_view);
            parent_view.setCardBackgroundColor(activity.getResources().getColor(R.color.green_500));
            toast.setView(toastLayout);
            toast.show();
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            String message = response.body() != null ? response.body().message : activity.getString(R.string.something_went_wrong);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastLayout = inflater.inflate(R.layout.toast_icon_text, null);
            TextView txtMessage = toastLayout.findViewById(R.id.message);
            txtMessage.setText(message);
            ImageView icon = toastLayout.findViewById(R.id.icon);
            icon.setImageResource(R.drawable.ic_close);
            CardView parent_view = toastLayout.findViewById(R.id.parent_view);
            parent_view.setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastLayout);
            toast.show();
        }
    }

    /**
     * Network failures leave the screen unchanged and show nothing.
     */
    @Override
    public void onFailure(Call<Response> call, Throwable t) {

    }
}
