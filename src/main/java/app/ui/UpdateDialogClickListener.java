/*
 * Button handler for an update prompt. It dismisses the dialog, asks the system to open the
 * ApkVersion's apkUrl with ACTION_VIEW, and finishes the splash screen behind it.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solvorix.ruserials.SplashScreenActivity;

import app.network.model.ApkVersion;

public class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashScreenActivity activity;
    public final ApkVersion update;

    public UpdateDialogClickListener(SplashScreenActivity activity, ApkVersion update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_VIEW leaves the choice of app, such as a browser, to the system.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(update.apkUrl));
        activity.startActivity(intent);
        activity.finish();
    }
}
