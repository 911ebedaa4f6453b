/*
 * Opens a single-choice genre dialog on click, shows the picked label in the clicked view and
 * stores the chosen genre id on the search activity in genreIndex.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.FilterOptions;

import com.solvorix.ruserials.SearchActivity;

public class GenreClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final String[] genres;

    public GenreClickListener(SearchActivity activity, String[] genres) {
        this.activity = activity;
        this.genres = genres;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Выбрать жанр");
        builder.setSingleChoiceItems(genres, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ((TextView) view).setText(genres[position]);
                if (position != 0) {
                    // Position 0 maps to 0 and any later position p reads FilterOptions.genres at
                    // p - 1, so picking position 1 stores the first genre's id; a non-numeric
                    // genreId makes parseInt throw.
                    activity.genreIndex = Integer.parseInt(FilterOptions.genres.get(position - 1).genreId);
                } else {
                    activity.genreIndex = 0;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
