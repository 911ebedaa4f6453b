/*
 * Click handler for the home fragment's series "more" button. It opens ItemSeriesActivity with the
 * title extra "TV Series", started from the fragment's host activity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemSeriesActivity;

public class SeriesClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public SeriesClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // Building the intent needs the fragment to still be attached, because it uses getContext
        // and getActivity.
        Intent intent = new Intent(homeFragment.getContext(), ItemSeriesActivity.class);
        intent.putExtra("title", "TV Series");
        homeFragment.getActivity().startActivity(intent);

    }
}
