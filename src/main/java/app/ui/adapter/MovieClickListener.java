/*
 * Decides what a tap on a movie card opens. DetailsActivity starts with the movie's type and id
 * when login is not required, or when it is required and isLoggedIn returns true. When login is
 * required but isLoggedIn returns false, LoginActivity starts. Both details branches build the
 * same intent with the same flags.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.LoginActivity;

import app.util.AdHelper;
import app.tvseries.model.MovieItem;

public class MovieClickListener implements View.OnClickListener {
    /**
     * Captured at bind time, so the tap opens the item the card held when it was bound.
     */
    public final MovieItem movie;
    public final MovieAdapter adapter;

    public MovieClickListener(MovieAdapter adapter, MovieItem movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {

        if(AdHelper.isLoginRequired(adapter.context)) {

            if(AdHelper.isLoggedIn(adapter.context)) {
                Intent intent = new Intent(adapter.context, DetailsActivity.class);
                intent.putExtra("vType", movie.type);
                intent.putExtra("id", movie.id);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the adapter's context is not
                // an Activity. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                // DetailsActivity in the task instead of stacking a new copy on them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                adapter.context.startActivity(intent);
            }else{
                // The login intent carries no extras and no flags, so the tapped movie is not
                // passed on.
                adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
            }

        }else{
            Intent intent = new Intent(adapter.context, DetailsActivity.class);
            intent.putExtra("vType", movie.type);
            intent.putExtra("id", movie.id);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            adapter.context.startActivity(intent);
        }
    }
}
