/*
 * Click handler for the home fragment's TV "more" button. It opens ItemTVActivity with a fixed
 * title extra, started from the fragment's host activity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemTVActivity;

public class TvClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public TvClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        // Building the intent needs the fragment to still be attached, because it uses getContext
        // and getActivity.
        Intent intent = new Intent(homeFragment.getContext(), ItemTVActivity.class);
        intent.putExtra("title", "ТВ");
        homeFragment.getActivity().startActivity(intent);

    }

}
