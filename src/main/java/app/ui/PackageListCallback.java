/*
 * Fills the plan purchase screen with the packages the server returns, showing the list or an
 * empty-state view, and hides the progress bar in both cases.
 */
package app.ui;

import android.view.View;

import app.network.model.PackageList;
import app.ui.adapter.PackageAdapter;

import com.solvorix.ruserials.PurchasePlanActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageListCallback implements Callback<PackageList> {

    public final PurchasePlanActivity activity;

    public PackageListCallback(PurchasePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<PackageList> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<PackageList> call, Response<PackageList> response) {
        PackageList packageList = response.body();
        activity.packages = packageList.packages;
        // An empty list shows the no-items view and leaves the recycler view without a new
        // adapter.
        if (activity.packages.size() > 0) {
            activity.noItemView.setVisibility(View.GONE);
            PackageAdapter packageAdapter = new PackageAdapter(activity, packageList.packages,
                    activity.planExtra);
            // The activity itself receives the adapter's item clicks.
            packageAdapter.clickListener = activity;
            activity.recyclerView.setAdapter(packageAdapter);
        } else
            activity.noItemView.setVisibility(View.VISIBLE);

        // The progress bar is hidden whether or not any packages arrived.
        activity.progressBar.setVisibility(View.GONE);

    }
}
