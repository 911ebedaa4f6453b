/*
 * Acts on a press in a dialog built around an ApkVersion from SplashScreenActivity. When
 * version.skipable is true, it opens the main screen through the activity's navigator and starts
 * its animator. Otherwise it ends the process.
 */
package app.ui;

import android.content.DialogInterface;

import com.solvorix.ruserials.SplashScreenActivity;

import app.network.model.ApkVersion;

public class SplashDialogClickListener implements DialogInterface.OnClickListener
{
    public final SplashScreenActivity activity;

    public final ApkVersion version;

    public SplashDialogClickListener(SplashScreenActivity splashScreenActivity, ApkVersion apkVersion) {

        activity = splashScreenActivity;
        version = apkVersion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

        // The which argument is not read, so every button of the dialog takes this same path.
        if (version.skipable)
        {
            activity.navigator.openMain();
            activity.animator.start();
        }
        else System.exit(0);

        // Reached only when skipable is true, since System.exit does not return.
        dialogInterface.dismiss();
    }
}
