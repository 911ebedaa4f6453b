/*
 * Shows a card payment form for a live event passed in the launching intent, with a toolbar titled
 * after the event and an expiry-date field filled from a date picker. A dark-mode flag read from
 * preferences picks the theme and recolors the toolbar and submit button. A single calendar both
 * seeds the picker and stores the last picked date, so reopening the picker starts at the previous
 * choice.
 */
package com.solvorix.ruserials;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.resources.activity.BaseActivity;
import app.util.AdHelper;
import app.tvseries.model.LiveEvent;
import app.database.SessionManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EventPaymentStripeActivity extends BaseActivity {
    public SessionManager sessionManager;
    public LiveEvent event;
    public Toolbar toolbar;
    /**
     * Starts at the current date and then holds the last picked expiry date. The date listener
     * writes it and the touch listener reads it.
     */
    public Calendar calendar = Calendar.getInstance();
    public TextInputEditText expiryDateInput;
    public Button submitButton;
    public boolean darkMode;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        darkMode = (getSharedPreferences("push", MODE_PRIVATE)).getBoolean("dark", false);

        // The theme is set before setContentView because a theme applied after the layout is
        // inflated does not restyle the views already created.
        if (darkMode)
            setTheme(R.style.AppThemeDark);
        else
            setTheme(R.style.AppThemeLight);

        setContentView(R.layout.activity_event_payment_stripe);

        sessionManager = new SessionManager(this);
        // The "event" extra must hold a LiveEvent; its eventName becomes the toolbar title below.
        event = (LiveEvent) getIntent().getSerializableExtra("event");
        toolbar = findViewById(R.id.payment_toolbar);
        TextInputEditText cardNoInput = findViewById(R.id.card_no_et);
        TextInputEditText cardNameInput = findViewById(R.id.card_name_et);
        expiryDateInput = findViewById(R.id.valid_date_et);
        TextInputEditText cvvInput = findViewById(R.id.cvv_no_et);
        submitButton = findViewById(R.id.submit_bt);
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        AdHelper.init(this);
        String publishableKey = sessionManager.getConfiguration().paymentConfig.stripePublishableKey;

        // Dark-mode colors are applied to the inflated views, on top of the dark theme.
        if (darkMode) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.dark));
            submitButton.setBackground(getResources().getDrawable(R.drawable.btn_rounded_dark));
        }

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Payment For \"" + event.eventName + "\"");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Calendar months are zero-based, so picking day 15 of month index 2 in 2027 stores March
        // 15 and shows "03/27".
        DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            String myFormat = "MM/yy";
            // Locale.US keeps the month and year as plain two-digit ASCII numbers whatever the
            // device locale.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            expiryDateInput.setText(sdf.format(calendar.getTime()));
        };

        // Returning true consumes every touch, so the field's own touch handling does not run.
        // Each ACTION_DOWN opens a new picker at the calendar's current date.
        expiryDateInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                new DatePickerDialog(EventPaymentStripeActivity.this, date, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();

            return true;
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow closes the activity; super is still called after finish.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is attached in onStart, so it is set again each time the activity becomes
        // visible.
        submitButton.setOnClickListener(v -> {
        });
    }
}
