/*
 * Dialog button handler that ends the app process with status 0, whichever button it is attached
 * to. The which argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

import com.solvorix.ruserials.SplashScreenActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashScreenActivity activity;

    public SplashExitListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
        activity.finish();
    }
}
