/*
 * Opens ItemMovieActivity from the adapter's context for a tapped genre card. It passes the card's
 * id and title, and the adapter's type string, as the "id", "title" and "type" extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

import app.tvseries.model.MovieItem;

public class GenreCardClickListener implements View.OnClickListener {
    public final GenreAdapter adapter;
    public final MovieItem item;

    public GenreCardClickListener(GenreAdapter genreAdapter, MovieItem movieItem) {
        this.adapter = genreAdapter;
        this.item = movieItem;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ItemMovieActivity.class);
        intent.putExtra("id", this.item.id);
        intent.putExtra("title", this.item.title);
        intent.putExtra("type", this.adapter.type);
        this.adapter.context.startActivity(intent);
    }
}
