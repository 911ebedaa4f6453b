package com.solvorix.ruserials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.SessionManager;
import app.network.api.PackageService;
import app.network.api.PaymentService;
import app.network.model.PackageItem;
import app.network.model.SubscriptionStatus;
import app.ui.PurchasePlanCallback;
import app.ui.PurchasePlanCallback2;
import app.ui.adapter.PackageAdapter;
import app.util.AdHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription plans of all_package, each shown as "currency price - title". Choosing one
 * reports the purchase to the server (store_payment_info); its answer is stored as the
 * subscription and the subscription screen shows the result.
 */
public class PurchasePlanActivity extends AppCompatActivity implements PackageAdapter.PackageClickListener {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View noItemView;
    public List<PackageItem> packages = new ArrayList<>();
    public String planExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", 0);
        if (preferences.getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_plan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.purchase_plan_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        planExtra = new SessionManager(this).getConfiguration().paymentConfig.currencySymbol;
        progressBar = findViewById(R.id.progress_bar);
        noItemView = findViewById(R.id.purchase_plan_empty_tv);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        AdHelper.getRetrofit().create(PackageService.class).getPackages("YOUR_API_KEY")
                .enqueue(new PurchasePlanCallback(this));
    }

    /**
     * The payment itself is the billing provider's, which is not part of the app: the purchase of
     * the plan is reported to the server, whose answer PurchasePlanCallback2 handles.
     */
    @Override
    public void onPackageClick(PackageItem pItem) {
        PaymentService service = AdHelper.getRetrofit().create(PaymentService.class);
        service.storePaymentInfo("YOUR_API_KEY", pItem.planId, AdHelper.getUserId(this), pItem.number, "", "")
                .enqueue(new PurchasePlanCallback2(this));
    }

    /** Stores the subscription status the server answered and shows the subscription screen. */
    public static void showSubscription(PurchasePlanActivity activity, SubscriptionStatus status) {
        new SessionManager(activity).saveSubscription(status);
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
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
