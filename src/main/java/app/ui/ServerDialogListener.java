/*
 * Handles the server-picker dialog on the details screen. A click selects the server, moves the
 * highlight from the previous row to the clicked one, and is followed by link selection and then
 * closing. The one-element highlighted array holds the last highlighted holder between clicks, and
 * it is the same array the caller passed in.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import app.tvseries.model.MovieItem;
import app.ui.adapter.ServerAdapter;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

public class ServerDialogListener implements ServerAdapter.ServerSelectListener {

    public final DetailsActivity activity;
    public final ServerAdapter.ServerViewHolder[] highlighted;
    public final AlertDialog dialog;

    public ServerDialogListener(DetailsActivity activity, ServerAdapter.ServerViewHolder[] highlighted, AlertDialog dialog) {
        this.activity = activity;
        this.highlighted = highlighted;
        this.dialog = dialog;
    }


    @Override
    public void onServerClick(View view, MovieItem movieItem, int position, ServerAdapter.ServerViewHolder holder) {
        DetailsActivity.selectServer(activity, movieItem);
        ServerAdapter serverAdapter = activity.serverAdapter;
        // The slot is null until the first click, so on the first click there is nothing to
        // un-highlight.
        ServerAdapter.ServerViewHolder previous = highlighted[0];
        // Reset the previously highlighted server and highlight the clicked one
        if (previous != null) {
            previous.title.setTextColor(serverAdapter.context.getResources().getColor(R.color.grey_60));
        }
        holder.title.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        // The clicked holder is stored so the next click can reset it to grey.
        highlighted[0] = holder;
    }

    @Override
    public void onServerSelected(String link) {
        // The chosen link is kept on the activity for the player to use.
        activity.selectedLink = link;
    }

    @Override
    public void onSelectionDone() {
        // Content is hidden and the player shown before the dialog closes, so playback view is
        // ready when the picker disappears.
        activity.contentLayout.setVisibility(View.GONE);
        DetailsActivity.playerLayout.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
