/*
 * Cancels the dialog stored on the details activity when clicked, reading the dialog field at
 * click time rather than at construction.
 */
package app.ui;

import android.view.View;

import com.solvorix.ruserials.DetailsActivity;

public class DetailsCancelListener implements View.OnClickListener {

    public final DetailsActivity activity;

    public DetailsCancelListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.cancel();
    }
}
