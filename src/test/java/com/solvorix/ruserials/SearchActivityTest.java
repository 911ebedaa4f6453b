/*
 * Exercises the search screen end to end. Each test opens SearchActivity from the intent
 * MainActivity.openSearch starts and sets a query, filters or a year range. It then presses search
 * and builds SearchResultActivity from the intent that press starts, once its loading view is
 * gone. Assertions read the filter extras on that intent and the movie, series and channel lists
 * the BackendServer answered with.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.network.model.TvChannel;
import app.network.model.VideoItem;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        storeConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The search screen as MainActivity's search button opens it. */
    private static SearchActivity openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openSearch();
        // getNextStartedActivity consumes the captured intent, so building from it gives
        // SearchActivity exactly the extras MainActivity put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Taps a filter and chooses the entry at this position in its dialog. */
    private static void pick(TextView filter, int position) {
        filter.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick on the dialog's list runs its item listener as a tap would. With
        // position 2 the filters in these tests show Drama, UK and Sports and send id 2.
        dialog.getListView().performItemClick(null, position, position);
    }

    /** Presses search and opens the results screen it asks for, once the server answered. */
    private static SearchResultActivity search(SearchActivity activity, String query) throws Exception {
        activity.queryInput.setText(query);
        activity.findViewById(R.id.search_bt).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // The results screen loads asynchronously, so the helper polls until loadingView is GONE
        // before the lists are read.
        waitUntil(() -> results.loadingView.getVisibility() == View.GONE);
        return results;
    }

    private static List<String> titles(List<VideoItem> items) {
        List<String> titles = new ArrayList<>();
        for (VideoItem item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void aQueryFindsMoviesAndSeriesAndATapOpensDetails() throws Exception {
        SearchResultActivity results = search(openFromMain(), "harbor");

        // Only results matching "harbor" appear, one in each list. The channel section stays
        // hidden, and because something was found, so does the empty view.
        assertEquals(List.of("Iron Harbor"), titles(results.movieList));
        assertEquals(List.of("Harbor Lights"), titles(results.seriesList));
        assertEquals(View.GONE, results.channelLayout.getVisibility());
        assertEquals(View.GONE, results.emptyView.getVisibility());

        View card = row(results.findViewById(R.id.search_series_rv), 0).itemView;
        assertEquals("Harbor Lights", ((TextView) card.findViewById(R.id.name)).getText().toString());
        // click from BrowseTestSupport taps the card's lyt_parent, the view that opens details.
        // The started intent names the type as "tvseries" and carries the id of that series.
        click(card.findViewById(R.id.lyt_parent));
        Intent details = shadowOf(results).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("tvseries", details.getStringExtra("vType"));
        assertEquals("13", details.getStringExtra("id"));
    }

    @Test
    public void genreAndCountryFiltersReachTheirSearchFields() throws Exception {
        SearchActivity activity = openFromMain();
        pick(activity.genreText, 2);
        pick(activity.countryText, 2);
        assertEquals("Drama", activity.genreText.getText().toString());
        assertEquals("UK", activity.countryText.getText().toString());

        SearchResultActivity results = search(activity, "");

        // getIntExtra falls back to 0 when an extra is absent, so the 0 for tv_category_id holds
        // whether the untouched filter sent 0 or sent nothing.
        assertEquals(2, results.getIntent().getIntExtra("genre_id", 0));
        assertEquals(2, results.getIntent().getIntExtra("country_id", 0));
        assertEquals(0, results.getIntent().getIntExtra("tv_category_id", 0));
        assertEquals(List.of("Cold Front", "Garden of Years"), titles(results.movieList));
        assertEquals(List.of("Harbor Lights"), titles(results.seriesList));
    }

    @Test
    public void aTvCategoryFilterFindsThatCategorysChannelsOnly() throws Exception {
        SearchActivity activity = openFromMain();
        pick(activity.tvCategoryText, 2);
        assertEquals("Sports", activity.tvCategoryText.getText().toString());

        SearchResultActivity results = search(activity, "");

        // Only the tv category was picked, so its id is sent and the country extra reads 0. The
        // channel list keeps the server's order, and the movie and series sections are hidden.
        assertEquals(2, results.getIntent().getIntExtra("tv_category_id", 0));
        assertEquals(0, results.getIntent().getIntExtra("country_id", 0));
        List<String> names = new ArrayList<>();
        for (TvChannel channel : results.channelList) {
            names.add(channel.name);
        }
        assertEquals(List.of("World Sports HD", "Goal TV"), names);
        assertEquals(View.GONE, results.movieLayout.getVisibility());
        assertEquals(View.GONE, results.seriesLayout.getVisibility());
    }

    @Test
    public void draggingTheYearRangeShowsAndSendsTheYears() throws Exception {
        SearchActivity activity = openFromMain();
        assertEquals("1950", activity.yearMinText.getText().toString());
        assertEquals(String.valueOf(activity.lastYear), activity.yearMaxText.getText().toString());

        View bar = activity.rangeSeekBar;
        // drag derives its touch points from getWidth, which is 0 until layout, so the bar is
        // measured and laid out at 1000 px first.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 1000, bar.getMeasuredHeight());
        // The lower thumb moves up from 1950 to 2020 first, then the upper thumb moves down from
        // lastYear to 2022, leaving a two-year window.
        drag(bar, 1950, 2020, activity.lastYear);
        drag(bar, activity.lastYear, 2022, activity.lastYear);
        assertEquals("2020", activity.yearMinText.getText().toString());
        assertEquals("2022", activity.yearMaxText.getText().toString());

        SearchResultActivity results = search(activity, "");

        // The dragged years reach the results intent as range_from and range_to. The lists hold
        // what the server returned for that window, in its order.
        assertEquals(2020, results.getIntent().getIntExtra("range_from", 0));
        assertEquals(2022, results.getIntent().getIntExtra("range_to", 0));
        assertEquals(List.of("Cold Front", "Quiet Orbit", "Laugh Track", "The Last Signal"), titles(results.movieList));
        assertEquals(List.of("Robot Roommates", "Harbor Lights"), titles(results.seriesList));
    }

    /** Drags a thumb of the bar (40 px thumbs, 1950..lastYear) from one year to another. */
    private static void drag(View bar, int fromYear, int toYear, int lastYear) {
        // Thumb centres run from paddingLeft + 20 to width - paddingRight - 20, half a 40 px thumb
        // in from each edge. On a 1000 px bar with no padding that is 20 to 980, a span of 960 px.
        float left = bar.getPaddingLeft() + 20;
        float width = bar.getWidth() - bar.getPaddingRight() - 20 - left;
        // A year maps linearly onto that span. With no padding and, say, lastYear 2030, 1950 sits
        // at x=20 and 2020 at 20 + 960 × 70 / 80 = 860.
        float from = left + width * (fromYear - 1950) / (lastYear - 1950);
        // The release point is 0.2 of a year past toYear, inside that year's stretch instead of on
        // its edge. In the same example, 2020 is released at 20 + 960 × 70.2 / 80 = 862.4.
        float to = left + width * (toYear - 1950 + 0.2f) / (lastYear - 1950);
        long time = SystemClock.uptimeMillis();
        // A down at the start, a move and an up at the target, with rising event times, form one
        // drag gesture.
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, to, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void nothingFoundShowsTheEmptyView() throws Exception {
        SearchResultActivity results = search(openFromMain(), "zzz");

        assertEquals(View.VISIBLE, results.emptyView.getVisibility());
        assertEquals(View.GONE, results.movieLayout.getVisibility());
        assertEquals(View.GONE, results.channelLayout.getVisibility());
        assertEquals(View.GONE, results.seriesLayout.getVisibility());
    }

    @Test
    public void theCloseButtonFinishesTheSearch() {
        SearchActivity activity = openFromMain();
        activity.findViewById(R.id.search_back_iv).performClick();
        assertTrue(activity.isFinishing());
    }
}
