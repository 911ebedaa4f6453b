/*
 * Dismisses the dialog given at construction when clicked; dismiss, unlike cancel, does not run
 * the dialog's cancel listener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.solvorix.ruserials.DetailsActivity;

public class DetailsDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DetailsDismissListener(DetailsActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

}
