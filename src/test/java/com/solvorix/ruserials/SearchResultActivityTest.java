/*
 * Checks the failure path of SearchResultActivity. With no server answering, the search for
 * "harbor" ends with the loading view gone, the empty view shown and an error toast in the app's
 * own layout.
 */
package com.solvorix.ruserials;

import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void aFailedSearchShowsTheEmptyViewAndAnErrorToast() throws Exception {
        BackendServer server = startServer();
        // Stopping the server before the activity starts leaves its search request without a
        // reply, which drives the error branch.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("q", "harbor");
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitUntil(() -> activity.loadingView.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // The toast's custom view is inspected: its icon must come from ic_close and its card must
        // be red_600, the look of an error toast.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(R.drawable.ic_close,
                shadowOf(((ImageView) toast.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(activity.getResources().getColor(R.color.red_600),
                ((CardView) toast.findViewById(R.id.parent_view)).getCardBackgroundColor().getDefaultColor());
    }
}
