/*
 * Gates app start on a network check and a config download. onCreate prepares a progress animator
 * whose end finishes this activity. It then either shows the no-internet text and stops, or
 * enqueues the config request. A good reply is saved through SessionManager and passed to
 * checkVersion. That either opens the update dialog, whose buttons take over from there, or has
 * the Navigator start the next screen and runs the animator, so the splash closes half a second
 * after that screen is launched.
 */
package com.solvorix.ruserials;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.database.SessionManager;
import app.network.api.ConfigService;
import app.network.model.ApkVersion;
import app.network.model.ConfigResponse;
import app.ui.SplashDialogClickListener;
import app.ui.SplashExitListener;
import app.ui.UpdateDialogClickListener;
import app.util.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen: fetches the config and stores it, offers an update when the server has a newer
 * version, then opens the main screen (or the login screen first when login is mandatory).
 */
public class SplashScreenActivity extends AppCompatActivity {

    /**
     * An inner-class instance, so openMain can call startActivity on this activity.
     */
    public Navigator navigator = new Navigator();
    public ObjectAnimator animator;
    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        statusText = findViewById(R.id.status_text);
        // Fills the progress bar once the next screen is opened, then closes the splash.
        animator = ObjectAnimator.ofInt(findViewById(R.id.splash_progress), "progress", 0, 100).setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });

        // Checked before any request. With no active or connected network, the status text is set
        // and onCreate returns, leaving the splash open with nothing queued.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            statusText.setText(R.string.no_internet);
            return;
        }
        AdHelper.getRetrofit().create(ConfigService.class).getConfig("YOUR_API_KEY").enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                // A 200 with a body is saved before the version check, so the config is stored
                // even if the user then updates or exits from the dialog.
                if (response.code() == 200 && response.body() != null) {
                    new SessionManager(SplashScreenActivity.this).saveConfiguration(response.body());
                    checkVersion(response.body().apkVersionInfo);
                } else {
                    // Any other status or a null body ends here with the error text; no next
                    // screen is opened.
                    statusText.setText(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                statusText.setText(R.string.no_internet);
            }
        });
    }

    /** Shows the update dialog when the server's version code is above this app's. */
    public void checkVersion(ApkVersion version) {
        // versionCode arrives as text and is parsed to a long. For example, a server "42" against
        // an installed 41 shows the dialog, while an equal or lower code, or a null version, goes
        // straight on.
        if (version != null && Long.parseLong(version.versionCode) > appVersionCode()) {
            // Not cancelable, so only the three buttons close the dialog. The animator does not
            // run on this path.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.splash_update_title, version.versionName))
                    .setMessage(version.whatsNew)
                    .setCancelable(false)
                    .setPositiveButton(R.string.splash_update, new UpdateDialogClickListener(this, version))
                    .setNegativeButton(R.string.splash_skip, new SplashDialogClickListener(this, version))
                    .setNeutralButton(R.string.splash_exit, new SplashExitListener(this))
                    .show();
        } else {
            navigator.openMain();
            animator.start();
        }
    }

    public long appVersionCode() {
        try {
            // Uses the int versionCode of PackageInfo. If the package is not found, the result is
            // 0, so any server code above 0 offers an update.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Opens the main screen, or the login screen when the config makes login mandatory. */
    public class Navigator {

        public void openMain() {
            Context context = SplashScreenActivity.this;
            // Login comes first only when the config requires it and no user is logged in;
            // otherwise MainActivity opens directly.
            boolean loginFirst = AdHelper.isLoginRequired(context) && !AdHelper.isLoggedIn(context);
            startActivity(new Intent(context, loginFirst ? LoginActivity.class : MainActivity.class));
        }
    }
}
