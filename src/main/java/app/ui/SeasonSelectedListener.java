/*
 * Rebuilds the episode row when a season is picked: the episodes recycler gets a fresh horizontal
 * layout manager and a new EpisodeAdapter over that season's short videos.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.EpisodeAdapter;

import com.solvorix.ruserials.DetailsActivity;

public class SeasonSelectedListener implements AdapterView.OnItemSelectedListener {

    public final DetailsActivity activity;

    public SeasonSelectedListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.episodesRecycler.removeAllViewsInLayout();
        activity.episodesRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The picked position indexes activity.sectionItems directly, so the picker's entries must
        // be in the same order as the season items, or another season's episodes load.
        EpisodeAdapter episodeAdapter = new EpisodeAdapter(activity, activity.sectionItems.get(position).shortVideos);
        activity.episodesRecycler.setAdapter(episodeAdapter);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
