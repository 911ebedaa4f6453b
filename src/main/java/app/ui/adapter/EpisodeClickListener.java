/*
 * Handles a tap on an episode card inside DetailsActivity. It hides the poster, shows the player
 * views and records the episode's type. It then either prepares the player with the activity's
 * current source or plays this episode's url. Finally it moves the "playing" highlight from the
 * holder stored in the adapter's playingHolder to this one. The adapter's context must be a
 * DetailsActivity, or the casts throw ClassCastException.
 */
package app.ui.adapter;

import android.view.View;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.tvseries.model.ShortVideo;

public class EpisodeClickListener implements View.OnClickListener {
    public final EpisodeAdapter adapter;
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final ShortVideo item;
    public final int position;

    public EpisodeClickListener(EpisodeAdapter episodeAdapter, ShortVideo shortVideo, EpisodeAdapter.EpisodeViewHolder episodeViewHolder, int position) {
        this.adapter = episodeAdapter;
        this.item = shortVideo;
        this.holder = episodeViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((DetailsActivity) this.adapter.context).posterLayout.setVisibility(View.GONE);
        DetailsActivity.playerLayout.setVisibility(View.VISIBLE);
        ((DetailsActivity) this.adapter.context).playerContainer.setVisibility(View.VISIBLE);
        DetailsActivity detailsActivity = (DetailsActivity) this.adapter.context;
        detailsActivity.currentType = this.item.type;

        // When playerReady is set, the activity's current source is prepared and this item's url
        // is not passed. Only currentType was taken from the item.
        if (detailsActivity.playerReady) {
            detailsActivity.preparePlayer(detailsActivity, detailsActivity.getCurrentSource());
        } else {
            detailsActivity.playVideo(this.item.url, this.item.type, this.adapter.context);
        }

        // Resets the previous row to grey and hides its status before marking this row. A second
        // tap on the same row resets it and marks it again in the same call.
        if (this.adapter.playingHolder[0] != null) {
            this.adapter.playingHolder[0].nameText.setTextColor(this.adapter.context.getResources().getColor(R.color.grey_20));
            this.adapter.playingHolder[0].statusText.setVisibility(View.GONE);
        }
        this.holder.nameText.setTextColor(this.adapter.context.getResources().getColor(R.color.colorPrimary));
        this.holder.statusText.setText("Проигрывается");
        this.holder.statusText.setVisibility(View.VISIBLE);
        // Stored so the next tap on any card can undo this highlight.
        this.adapter.playingHolder[0] = this.holder;

    }
}
