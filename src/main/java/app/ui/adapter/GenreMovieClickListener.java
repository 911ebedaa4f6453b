/*
 * Starts ItemMovieActivity from the GenreSectionAdapter's context when a Section is tapped, with
 * the section's fields as extras.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

import app.tvseries.model.Section;

public class GenreMovieClickListener implements View.OnClickListener {
    public final GenreSectionAdapter adapter;
    public final Section item;

    public GenreMovieClickListener(GenreSectionAdapter adapter, Section section) {
        this.adapter = adapter;
        this.item = section;
    }

    @Override
    public void onClick(View view) {
        // Opens ItemMovieActivity for a Section from GenreSectionAdapter. Unlike GenreCardClickListener,
        // the type is always "genre".
        Intent intent = new Intent(this.adapter.context, ItemMovieActivity.class);
        // The Section's subtitle is what ItemMovieActivity receives under the "id" key, alongside
        // its title under "title".
        intent.putExtra("id", this.item.subtitle);
        intent.putExtra("title", this.item.title);
        intent.putExtra("type", "genre");
        this.adapter.context.startActivity(intent);
    }
}
