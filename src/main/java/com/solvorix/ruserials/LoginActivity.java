/*
 * Takes an e-mail and password, checks them on the device, and sends them to LoginService with a
 * LoginResponseCallback that is given this activity. The theme comes from the same "dark"
 * preference as the other screens and has to be applied before the layout is inflated. The checks
 * run in order, e-mail first and then password; the first one that fails shows a red custom toast
 * and no request is sent. Links lead to the password-reset and sign-up screens.
 */
package com.solvorix.ruserials;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;
import app.util.AdHelper;

import app.network.api.LoginService;
import app.ui.LoginResponseCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login screen. It checks the e-mail format and a non-empty password on the device before calling
 * LoginService. The server response is handled by LoginResponseCallback.
 */
public class LoginActivity extends AppCompatActivity {

    public EditText emailField;
    public EditText passwordField;
    public TextView signUpText;
    public TextView resetPassText;
    /**
     * Shown just before the login request. Because it is non-cancelable, the back button does not
     * dismiss it while the request runs.
     */
    public ProgressDialog progressDialog;
    public Button signInButton;
    public View backgroundView;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate so the inflated layout uses it; a missing flag
        // means the light theme.
        SharedPreferences mSharedPreferenceManager = getSharedPreferences("push", MODE_PRIVATE);
        boolean isDarkModeOn = mSharedPreferenceManager.getBoolean("dark",false);
        if(isDarkModeOn){
            setTheme(R.style.AppThemeDark);
        }else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if(!isDarkModeOn) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "id");
        bundle.putString("item_name", "login_activity");
        bundle.putString("content_type", "activity");
        mFirebaseAnalytics.logEvent( "select_content", bundle);
        progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Подождите");
        progressDialog.setCancelable(false);
        emailField = findViewById(R.id.email);
        passwordField = findViewById(R.id.password);
        signUpText = findViewById(R.id.signup);
        signInButton = findViewById(R.id.signin);
        resetPassText = findViewById(R.id.reset_pass);
        backgroundView = findViewById(R.id.background_view);
        // Dark mode also swaps the background color and uses the dark rounded drawable for the
        // sign-in button.
        if(isDarkModeOn){
            backgroundView.setBackgroundColor(getResources().getColor(R.color.nav_head_bg));
            signInButton.setBackground(getResources().getDrawable(R.drawable.btn_rounded_dark));
        }
        resetPassText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, PassResetActivity.class));
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String emailReg = emailField.getText().toString();
                Pattern pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
                Matcher matcher = pattern.matcher(emailReg);
                if (!matcher.matches()) {
                    Context ctx = LoginActivity.this;
                    LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The toast is built from the toast_icon_text layout with a close icon on a
                    // red card; the password branch below builds the same toast with a different
                    // message.
                    Toast toast = new Toast(ctx);
                    toast.setDuration(Toast.LENGTH_LONG);

                    View customView = inflater.inflate(R.layout.toast_icon_text, null);
                    TextView view = customView.findViewById(R.id.message);
                    view.setText("Введите верный e-mail");
                    ImageView mImageView = customView.findViewById(R.id.icon);
                    mImageView.setImageResource(R.drawable.ic_close);
                    CardView parentLyt = customView.findViewById(R.id.parent_view);
                    parentLyt.setCardBackgroundColor(ctx.getResources().getColor(R.color.red_600));
                    toast.setView(customView);
                    toast.show();
                }else if (passwordField.getText().toString().equals("")) {
                    Context ctx = LoginActivity.this;
                    LayoutInflater inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    Toast toast = new Toast(ctx);
                    toast.setDuration(Toast.LENGTH_LONG);

                    View customView = inflater.inflate(R.layout.toast_icon_text, null);
                    TextView view = customView.findViewById(R.id.message);
                    view.setText("Введите пароль");
                    ImageView mImageView = customView.findViewById(R.id.icon);
                    mImageView.setImageResource(R.drawable.ic_close);
                    CardView parentLyt = customView.findViewById(R.id.parent_view);
                    parentLyt.setCardBackgroundColor(ctx.getResources().getColor(R.color.red_600));
                    toast.setView(customView);
                    toast.show();
                }else {
                    String email = emailField.getText().toString();
                    String password = passwordField.getText().toString();
                    progressDialog.show();
                    final LoginService mService = AdHelper.getRetrofit().create(LoginService.class);
                    // The call is asynchronous, so onClick returns right away, and the result is
                    // passed to LoginResponseCallback, which holds this activity.
                    mService.login("YOUR_API_KEY", email, password).enqueue(new LoginResponseCallback(LoginActivity.this));
                }
            }
        });

        signUpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the login screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
