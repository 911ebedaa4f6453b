/*
 * Click handler for the home fragment's movies "more" button. It opens ItemMovieActivity with the
 * title extra "Movies", started from the fragment's host activity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemMovieActivity;

public class MoviesClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public MoviesClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // Building the intent needs the fragment to still be attached, because it uses getContext
        // and getActivity.
        Intent intent = new Intent(homeFragment.getContext(), ItemMovieActivity.class);
        intent.putExtra("title", "Movies");
        homeFragment.getActivity().startActivity(intent);
    }

}
