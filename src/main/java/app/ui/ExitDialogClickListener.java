/*
 * Dialog button handler with the same effect as CloseDialogClickListener. The held dialog is
 * dismissed first, then the held MainActivity is finished, which ends that screen.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.solvorix.ruserials.MainActivity;

public class ExitDialogClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
