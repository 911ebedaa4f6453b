/*
 * Closes the profile dialog given at construction when clicked, using dismiss, so no cancel
 * listener runs.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.solvorix.ruserials.ProfileActivity;

public class ProfileCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public ProfileCancelListener(ProfileActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
