/*
 * Shows a single-choice dialog of country names when a view is tapped. The chosen name is written
 * into the tapped view, which must be a TextView, and the search activity's countryIndex gets that
 * country's numeric id, or 0 for the first entry, before the dialog closes.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.FilterOptions;

import com.solvorix.ruserials.SearchActivity;

public class CountryFilterClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final String[] countryNames;

    public CountryFilterClickListener(SearchActivity activity, String[] countryNames) {
        this.activity = activity;
        this.countryNames = countryNames;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Выбрать страны");
        // Passing -1 as the checked item leaves every entry unselected each time the dialog opens.
        builder.setSingleChoiceItems(countryNames, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ((TextView) view).setText(countryNames[position]);
                // The first entry stores 0. Position n reads FilterOptions.countries.get(n -
                // 1).id, so countryNames must hold one more entry than countries.
                if (position != 0) {
                    // countryId is text here, so a non-numeric id makes parseInt throw
                    // NumberFormatException.
                    activity.countryIndex = Integer.parseInt(FilterOptions.countries.get(position - 1).countryId);
                } else {
                    activity.countryIndex = 0;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
