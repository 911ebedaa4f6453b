/*
 * Shows the user's subscription. The theme comes from the "push" preferences, then two independent
 * Retrofit calls are made for the same user id. The status reply is stored through SessionManager,
 * and showStatus reads the stored value back, so the status text always comes from storage and
 * never straight from the reply. The history reply fills the list or reveals the empty-history
 * text. The plans button opens PurchasePlanActivity, and the up arrow closes the screen.
 */
package com.solvorix.ruserials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SessionManager;
import app.network.api.SubscriptionService;
import app.network.model.SubscriptionHistory;
import app.network.model.SubscriptionStatus;
import app.ui.adapter.SubscriptionAdapter;
import app.util.AdHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's subscription: the status the server reports (stored, so the content gates use it),
 * the past subscriptions of subscription_history, and a button to the plans.
 */
public class SubscriptionActivity extends AppCompatActivity {

    public TextView statusText;
    public TextView noHistoryText;
    public RecyclerView historyRecycler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it. Without a stored "dark" key, the light theme is used.
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
        if (preferences.getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.nav_subscription);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statusText = findViewById(R.id.subscription_status_tv);
        noHistoryText = findViewById(R.id.subscription_no_history_tv);
        historyRecycler = findViewById(R.id.recyclerView);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.subscription_plans_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SubscriptionActivity.this, PurchasePlanActivity.class));
            }
        });

        String userId = AdHelper.getUserId(this);
        SubscriptionService service = AdHelper.getRetrofit().create(SubscriptionService.class);
        // The status and history requests run side by side. Their callbacks touch different views,
        // so the order in which the replies arrive does not matter.
        service.getSubscriptionStatus("YOUR_API_KEY", userId).enqueue(new Callback<SubscriptionStatus>() {
            @Override
            public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
                // Only a 200 reply replaces the stored subscription. Another code or a failed call
                // leaves whatever was stored before, and showStatus runs in every case, so the
                // text is filled either way.
                if (response.code() == 200) {
                    new SessionManager(SubscriptionActivity.this).saveSubscription(response.body());
                }
                showStatus();
            }

            @Override
            public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
                showStatus();
            }
        });
        service.getSubscriptionHistory("YOUR_API_KEY", userId).enqueue(new Callback<SubscriptionHistory>() {
            @Override
            public void onResponse(Call<SubscriptionHistory> call, Response<SubscriptionHistory> response) {
                // A 200 with a non-empty list of inactive subscriptions gets an adapter. A 200
                // with an empty list, another code, or a failure all show the no-history text
                // instead.
                if (response.code() == 200 && response.body().inactiveSubscriptions.size() > 0) {
                    historyRecycler.setAdapter(new SubscriptionAdapter(response.body().inactiveSubscriptions,
                            SubscriptionActivity.this));
                } else {
                    noHistoryText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionHistory> call, Throwable t) {
                noHistoryText.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Shows the stored status: the plan and its end while it is active. */
    public void showStatus() {
        // The status read here was written by the callback above or by an earlier save.
        // AdHelper.isSubscribed decides whether it counts as active, and only then are its plan
        // title and end date put into the subscription_active string.
        SubscriptionStatus status = new SessionManager(this).getSubscription();
        if (AdHelper.isSubscribed(this)) {
            statusText.setText(getString(R.string.subscription_active, status.packageTitle, status.expireDate));
        } else {
            statusText.setText(R.string.subscription_none);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and only finishes this activity.
        // Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
