/*
 * Closes the given SearchActivity when the view it is attached to is clicked; it keeps no other
 * state.
 */
package app.ui;

import android.view.View;

import com.solvorix.ruserials.SearchActivity;

public class FinishClickListener implements View.OnClickListener
{
    public final SearchActivity activity;

    public FinishClickListener(SearchActivity searchActivity) {

        activity = searchActivity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
