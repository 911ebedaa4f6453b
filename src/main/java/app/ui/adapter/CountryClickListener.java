/*
 * Opens ItemMovieActivity for one country item, sending its id, its title and the type "country"
 * as extras. The adapter's context builds and starts the intent.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.tvseries.model.MovieItem;
import com.solvorix.ruserials.ItemMovieActivity;

public class CountryClickListener implements View.OnClickListener {
    public final CountryAdapter adapter;
    public final MovieItem item;

    public CountryClickListener(CountryAdapter adapter, MovieItem movieItem) {
        this.adapter = adapter;
        item = movieItem;
    }

    @Override
    public void onClick(View v) {
        // open videos
        Intent intent = new Intent(adapter.context, ItemMovieActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("title", item.title);
        intent.putExtra("type", "country");
        adapter.context.startActivity(intent);
    }
}
