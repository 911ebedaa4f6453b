/*
 * Signs the user in with Firebase Auth and then registers that user with the app's backend. A
 * click shows the progress bar and passes the uid field's text to Firebase as a custom token. On
 * success, sendUser posts the Firebase-issued uid through Retrofit, along with the phone number or
 * with the e-mail and name, and FirebaseSignUpCallback handles the reply. dismissLoading hides the
 * progress bar. onLoginSuccess requests the subscription status and replaces the task with
 * MainActivity.
 */
package com.solvorix.ruserials;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.data.ContextSaveCallback;
import app.network.api.FirebaseAuthService;
import app.network.api.SubscriptionService;
import app.ui.FirebaseSignUpCallback;
import app.util.AdHelper;

/**
 * Phone or e-mail sign-in: signs in with Firebase Auth, then posts the Firebase uid with the phone
 * number (or the e-mail and name) to firebase_auth; FirebaseSignUpCallback handles the reply.
 */
public class FirebaseSignUpActivity extends AppCompatActivity {

    /**
     * Its text is used as the Firebase custom token, not as a uid.
     */
    public EditText uidField;
    public EditText phoneField;
    public EditText emailField;
    public EditText nameField;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firebase_sign_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is handled by onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        uidField = findViewById(R.id.uid);
        phoneField = findViewById(R.id.phone);
        emailField = findViewById(R.id.email);
        nameField = findViewById(R.id.name);
        progressBar = findViewById(R.id.progress_bar);
        findViewById(R.id.signin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar stays visible through both async steps; here it is hidden only by
                // dismissLoading.
                progressBar.setVisibility(View.VISIBLE);
                FirebaseAuth.getInstance().signInWithCustomToken(uidField.getText().toString())
                        .addOnCompleteListener(FirebaseSignUpActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // The uid posted is the one Firebase returns for the signed-in
                                    // user, not the text typed in the field.
                                    sendUser(task.getResult().getUser().getUid());
                                } else {
                                    // A failed sign-in only hides the progress bar and shows no
                                    // message.
                                    dismissLoading();
                                }
                            }
                        });
            }
        });
    }

    /** Posts the signed-in uid with the phone number, or with the e-mail and name when no phone is given. */
    public void sendUser(String uid) {
        FirebaseAuthService service = AdHelper.getRetrofit().create(FirebaseAuthService.class);
        String phone = phoneField.getText().toString();
        // Only an empty string selects the e-mail path; whitespace such as " " still counts as a
        // phone number.
        if (phone.isEmpty()) {
            service.authenticateWithEmail("YOUR_API_KEY", uid, emailField.getText().toString(), nameField.getText().toString(), null)
                    .enqueue(new FirebaseSignUpCallback(this));
        } else {
            service.authenticateWithPhone("YOUR_API_KEY", uid, phone).enqueue(new FirebaseSignUpCallback(this));
        }
    }

    public void dismissLoading() {
        progressBar.setVisibility(View.GONE);
    }

    /** Stores the user's subscription status and opens the main screen as a fresh task. */
    public void onLoginSuccess(String userId) {
        // The status request is not awaited, so navigation continues at once. The callback gets
        // the application context rather than this activity.
        AdHelper.getRetrofit().create(SubscriptionService.class).getSubscriptionStatus("YOUR_API_KEY", userId)
                .enqueue(new ContextSaveCallback(getApplicationContext()));
        dismissLoading();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from MainActivity does not
        // return to sign-in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
