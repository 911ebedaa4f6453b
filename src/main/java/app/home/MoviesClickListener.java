package app.home;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

/**
 * Opens the movie list with title "Movies". getActivity() is null once the fragment is detached,
 * so a click must come while it is attached.
 */
public class MoviesClickListener implements View.OnClickListener {
    public final HomeFragment mainActivityFragment;

    public MoviesClickListener(HomeFragment mainActivityFragment) {
        this.mainActivityFragment = mainActivityFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivityFragment.getContext(), ItemMovieActivity.class);
        intent.putExtra("title", "Movies");
        mainActivityFragment.getActivity().startActivity(intent);
    }

}
