/*
 * Mirrors the range seek bar's current bounds into the search activity's minimum and maximum year
 * text views on every change.
 */
package app.ui;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.solvorix.ruserials.SearchActivity;

public class YearRangeListener implements OnRangeSeekbarChangeListener {

    public final SearchActivity activity;

    public YearRangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void valueChanged(Number min, Number max) {
        // String.valueOf uses the Number's toString, so an Integer 1990 shows as "1990".
        activity.yearMinText.setText(String.valueOf(min));
        activity.yearMaxText.setText(String.valueOf(max));
    }
}
