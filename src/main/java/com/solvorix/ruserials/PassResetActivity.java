/*
 * Lets the user ask for a password reset by e-mail. onCreate applies the stored light or dark
 * theme, builds a progress dialog and wires the reset button. Each tap shows the dialog and
 * enqueues resetPassword with the typed e-mail, and this activity is handed to PassResetCallback
 * for the reply.
 */
package com.solvorix.ruserials;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.network.api.PasswordResetService;
import app.ui.PassResetCallback;
import app.util.AdHelper;

/**
 * Password reset screen: posts the e-mail; PassResetCallback shows the answer.
 */
public class PassResetActivity extends AppCompatActivity {

    public EditText emailField;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views
        // take the dark or light style. A missing "dark" key means light.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass_reset);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        emailField = findViewById(R.id.email);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the back key cannot dismiss the dialog while the request is in
        // flight.
        progressDialog.setCancelable(false);
        findViewById(R.id.reset_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                // The e-mail is sent exactly as typed, without trimming. enqueue runs the call off
                // the main thread and hands its outcome to the callback.
                AdHelper.getRetrofit().create(PasswordResetService.class)
                        .resetPassword("YOUR_API_KEY", emailField.getText().toString())
                        .enqueue(new PassResetCallback(PassResetActivity.this));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, just finishes this screen instead of
        // navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
