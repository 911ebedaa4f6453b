/*
 * Opens a single-choice dialog of TV categories when a view is clicked, writes the picked label
 * into that view and stores the matching category id on the search activity in tvCategoryIndex,
 * which is set to 0 for the first entry.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.FilterOptions;

import com.solvorix.ruserials.SearchActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final SearchActivity activity;
    public final String[] categories;

    public CategoryClickListener(SearchActivity activity, String[] categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Выбрать категорию ТВ");
        builder.setSingleChoiceItems(categories, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                ((TextView) view).setText(categories[position]);
                if (position != 0) {
                    // The labels array carries one extra leading entry ahead of
                    // FilterOptions.tvCategories, so position 2 reads tvCategories.get(1).id; a
                    // non-numeric id makes parseInt throw.
                    activity.tvCategoryIndex = Integer.parseInt(FilterOptions.tvCategories.get(position - 1).id);
                } else {
                    activity.tvCategoryIndex = 0;
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
