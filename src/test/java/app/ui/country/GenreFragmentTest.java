/*
 * Checks the genre list opened from the drawer. Tiles load from the stub backend, and a tap on a
 * tile opens ItemMovieActivity with that genre's id, its title and the type "genre". A failed
 * reply that arrives after the screen was left must be handled without a crash and must leave the
 * empty view showing.
 */
package app.ui.country;

import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.drawerItem;
import static app.home.BrowseTestSupport.leftBeforeAFailure;
import static app.home.BrowseTestSupport.shown;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.solvorix.ruserials.ItemMovieActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GenreFragmentTest {

    /**
     * Started before and stopped after every test, so no reply settings carry over.
     */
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

    @Test
    public void aGenreTileOpensThatGenresMovies() throws Exception {
        MainActivity activity = drawerItem("ic_genre");
        GenreFragment genres = shown(activity, GenreFragment.class);
        // The stub returns four genres; the assertions wait until all four are in the list.
        waitUntil(() -> genres.items.size() == 4);
        // Index 3, the last tile, is Sci-Fi with id "4".
        View tile = row(genres.recyclerView, 3).itemView;
        assertEquals("Sci-Fi", ((TextView) tile.findViewById(R.id.genre_name_tv)).getText().toString());

        // The click listener is looked up on item_layout inside the tile.
        tile.findViewById(R.id.item_layout).performClick();
        Intent list = nextStarted(activity);
        assertEquals(ItemMovieActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("4", list.getStringExtra("id"));
        assertEquals("Sci-Fi", list.getStringExtra("title"));
        assertEquals("genre", list.getStringExtra("type"));
    }

    @Test
    public void aFailureAfterTheScreenIsLeftIsTakenWithoutACrash() throws Exception {
        // The shimmer getter tells the helper which view belongs to the loading state of this
        // fragment.
        GenreFragment left = leftBeforeAFailure("ic_genre", GenreFragment.class, f -> f.shimmerView);
        // The empty view is shown even though the screen had been left before the failure.
        assertEquals(View.VISIBLE, left.coordinatorLayout.getVisibility());
    }
}
