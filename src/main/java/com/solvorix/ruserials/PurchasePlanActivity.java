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
import app.ui.PackageListCallback;
import app.ui.StorePaymentInfoCallback;
import app.ui.adapter.PackageAdapter;
import app.util.AdHelper;
import i.p.c.e.q.j_2;
import i.p.c.e.q.k_2;
import i.p.c.e.q.o_2;
import i.p.c.e.q.p_2;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription plans of all_package, each shown as "currency price - title". Choosing one
 * pays for it, then reports the payment to the server (store_payment_info); the subscription
 * status it answers is stored and the subscription screen shows the result.
 */
public class PurchasePlanActivity extends AppCompatActivity implements PackageAdapter.PackageClickListener {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public View noItemView;
    public List<PackageItem> packages = new ArrayList<>();
    public String planExtra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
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
                .enqueue(new PackageListCallback(this));
    }

    /**
     * Pays for the plan through the payments client first; on an unpaid answer nothing is reported,
     * the plans stay and the failure shows in the red error toast. Only a payment is reported to
     * the server (store_payment_info), with the token and token type it gave, and
     * StorePaymentInfoCallback handles the reply.
     */
    @Override
    public void onPackageClick(PackageItem pItem) {
        String currency = new SessionManager(this).getConfiguration().paymentConfig.currency;
        j_2 request = new j_2(false, false, null, false, null, null, null, new o_2(3, pItem.number, currency), true, null, null);
        p_2.a(this, new p_2.a()).a(request).addOnCompleteListener(this, task -> {
            if (!task.isSuccessful()) {
                new StorePaymentInfoCallback(this).onFailure(null, task.getException());
                return;
            }
            k_2 token = task.getResult().d;
            PaymentService service = AdHelper.getRetrofit().create(PaymentService.class);
            service.storePaymentInfo("YOUR_API_KEY", pItem.planId, AdHelper.getUserId(this), pItem.number, token.b, String.valueOf(token.a))
                    .enqueue(new StorePaymentInfoCallback(this));
        });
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
