/*
 * Shows the favorite button for the current item, with the flag and the drawable always set
 * together in either branch.
 */
package app.ui;

import android.view.View;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.network.model.StatusResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the favorite button with the icon matching the stored state. Only a response.code() of 200
 * updates it; failures change nothing.
 */
public class FavoriteStatusCallback implements Callback<StatusResponse>
{
    /**
     * Activity whose isFavorite flag and favoriteButton this callback sets.
     */
    public final DetailsActivity activity;

    public FavoriteStatusCallback(DetailsActivity detailsActivity) {

        activity = detailsActivity;
    }

    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        // Status is compared ignoring case, so "SUCCESS" and "success" both mark the item as a
        // favorite.
        if (response.code() == 200)
            if (response.body().status.equalsIgnoreCase("success"))
            {
                activity.isFavorite = true;
                activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_white);
                activity.favoriteButton.setVisibility(View.VISIBLE);
            }
            else
            {
                // Any other status text counts as not a favorite and gets the outlined icon.
                activity.isFavorite = false;
                activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_border_white);
                activity.favoriteButton.setVisibility(View.VISIBLE);
            }
    }

    /**
     * A failed request leaves isFavorite and the button as they were.
     */
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {}
}
