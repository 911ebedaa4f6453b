package app.home;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.ItemTVActivity;

/**
 * Opens the live TV list, passing "ТВ" under the "title" extra. Like the other buttons, it needs
 * the fragment attached when clicked.
 */
public class TvClickListener implements View.OnClickListener {
    public final HomeFragment mainActivityFragment;

    public TvClickListener(HomeFragment mainActivityFragment) {
        this.mainActivityFragment = mainActivityFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivityFragment.getContext(), ItemTVActivity.class);
        intent.putExtra("title", "ТВ");
        mainActivityFragment.getActivity().startActivity(intent);

    }

}
