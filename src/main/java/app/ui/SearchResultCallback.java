/*
 * Turns a search reply into the three result sections of SearchResultActivity. Every outcome first
 * hides the progress layout and stops and hides the shimmer. A 200 reply appends movies, TV
 * channels and series to the activity's lists. It then refreshes the adapter of each non-empty
 * list and hides each empty section, and shows the empty view only when all three are empty.
 * Non-200 replies and failures show a red toast with a fixed message together with the empty view.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.R;
import com.solvorix.ruserials.SearchResultActivity;

import app.network.model.SearchResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultCallback implements Callback<SearchResult>
{
    /**
     * Activity owning the lists, adapters, section layouts and loading views updated here.
     */
    public final SearchResultActivity activity;

    public SearchResultCallback(SearchResultActivity searchResultActivity) {

        activity = searchResultActivity;
    }

    @Override
    public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {

        // Loading indicators are hidden before the code check, so they go away on both branches as
        // well as in onFailure.
        activity.progressLayout.setVisibility(View.GONE);
        activity.loadingView.stopShimmer();
        activity.loadingView.setVisibility(View.GONE);

        if (response.code() == 200)
        {
            SearchResult result = response.body();
            // addAll appends, so results join whatever the lists already hold, and the checks
            // below test those combined sizes: 2 movies already present plus 3 received gives 5,
            // and the movie section stays visible.
            activity.movieList.addAll(result.movies);
            activity.channelList.addAll(result.tvChannels);
            activity.seriesList.addAll(result.tvSeries);

            // Only a list with entries gets notifyDataSetChanged; an empty list hides its whole
            // section instead of refreshing its adapter.
            if (activity.movieList.size() > 0) activity.movieAdapter.notifyDataSetChanged();
            else activity.movieLayout.setVisibility(View.GONE);
            if (activity.channelList.size() > 0) activity.channelAdapter.notifyDataSetChanged();
            else activity.channelLayout.setVisibility(View.GONE);
            if (activity.seriesList.size() > 0) activity.seriesAdapter.notifyDataSetChanged();
            else activity.seriesLayout.setVisibility(View.GONE);
            // The empty view needs all three sizes at 0, the same case in which all three sections
            // were just hidden.
            if (activity.channelList.size() == 0 && activity.movieList.size() == 0
                    && activity.seriesList.size() == 0) activity.emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            // A non-200 reply leaves lists and sections unchanged and shows the red toast, then
            // the empty view.
            Context context = activity; LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE); Toast toast = new Toast(context);
            toast.setDuration(Toast.LENGTH_LONG); View layout = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) layout.findViewById(R.id.message)).setText("\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a.");
            ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
            toast.setView(layout); toast.show(); activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<SearchResult> call, Throwable t) {

        // A failure hides the same loading views, shows the empty view and prints the stack trace
        // before building the same red toast as a non-200 reply.
        activity.progressLayout.setVisibility(View.GONE); activity.loadingView.stopShimmer(); activity.loadingView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.VISIBLE); t.printStackTrace(); Context context = activity; LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE); Toast toast = new Toast(context); toast.setDuration(Toast.LENGTH_LONG);
        View layout = inflater.inflate(R.layout.toast_icon_text, null); ((TextView) layout.findViewById(R.id.message)).setText("\u0427\u0442\u043e-\u0442\u043e \u043f\u043e\u0448\u043b\u043e \u043d\u0435 \u0442\u0430\u043a.");
        ((ImageView) layout.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
        ((CardView) layout.findViewById(R.id.parent_view)).setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
        toast.setView(layout); toast.show();
    }
}
