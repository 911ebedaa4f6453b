/*
 * Click handler for a dialog button. It dismisses the dialog and then finishes the MainActivity it
 * was built with, so one tap closes both.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.solvorix.ruserials.MainActivity;

public class CloseDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public CloseDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
