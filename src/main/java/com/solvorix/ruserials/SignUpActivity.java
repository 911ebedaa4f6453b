/*
 * Collects a name, e-mail and password and sends them as one sign-up request. onCreate themes the
 * screen from the "push" preferences before inflating it, builds a progress dialog the back key
 * cannot dismiss, and wires the sign-up button. Each tap shows the dialog and enqueues the
 * request, with SignUpCallback bound to this activity for the reply.
 */
package com.solvorix.ruserials;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.network.api.SignupService;
import app.ui.SignUpCallback;
import app.util.AdHelper;

/**
 * Sign-up screen: posts name, e-mail and password; SignUpCallback handles the reply.
 */
public class SignUpActivity extends AppCompatActivity {

    public EditText nameField;
    public EditText emailField;
    public EditText passwordField;
    public ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the chosen theme applies to the inflated layout.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameField = findViewById(R.id.name);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.please_wait));
        loadingDialog.setCancelable(false);
        findViewById(R.id.signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                // The service takes e-mail, then password, then name, which differs from the field
                // order on screen. All values are sent as typed, without trimming.
                AdHelper.getRetrofit().create(SignupService.class)
                        .signup("YOUR_API_KEY", emailField.getText().toString(), passwordField.getText().toString(), nameField.getText().toString())
                        .enqueue(new SignUpCallback(SignUpActivity.this));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
