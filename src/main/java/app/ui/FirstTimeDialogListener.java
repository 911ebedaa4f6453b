/*
 * Handler for the button of a first-run dialog. It stores firstTime = false in the private "push"
 * preferences and dismisses the dialog, leaving the activity open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solvorix.ruserials.MainActivity;

public class FirstTimeDialogListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public FirstTimeDialogListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final SharedPreferences preferences = this.activity.getSharedPreferences("push", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("firstTime", false);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background, so the click never waits on storage.
        editor.apply();
        dialog.dismiss();
    }
}
