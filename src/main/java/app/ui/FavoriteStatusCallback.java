package app.ui;

import android.view.View;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.R;

import app.network.model.StatusResponse;
import s.d;
import s.f_2;
import s.g0;

/**
 * Shows the favorite button with the icon matching the stored state. Only a response.a.c of 200
 * updates it; failures change nothing.
 */
public class FavoriteStatusCallback implements f_2<StatusResponse>
{
    public final DetailsActivity activity;

    public FavoriteStatusCallback(DetailsActivity detailsActivity) {

        activity = detailsActivity;
    }

    @Override
    public void a(d<StatusResponse> call, g0<StatusResponse> response) {

        if (response.a.c == 200)
            if (response.b.status.equalsIgnoreCase("success"))
            {
                // The status is compared ignoring case, so any casing of "success" counts as
                // favorited.
                activity.isFavorite = true;
                activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_white);
                activity.favoriteButton.setVisibility(View.VISIBLE);
            }
            else
            {
                activity.isFavorite = false;
                activity.favoriteButton.setBackgroundResource(R.drawable.ic_favorite_border_white);
                activity.favoriteButton.setVisibility(View.VISIBLE);
            }
    }

    @Override
    public void a(d<StatusResponse> call, Throwable t) {}
}
