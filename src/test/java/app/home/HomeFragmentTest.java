/*
 * Drives HomeFragment inside a started MainActivity against the stub backend. The first test waits
 * for the category rows, then checks the size of every row and what each tapped card, genre,
 * country or "more" button starts. It also checks that pull to refresh reloads to the same counts.
 * The second test hides genres and countries through the stored config, and checks that those rows
 * stay empty while movies still load. Started activities are read from the application shadow in
 * the order the taps happened.
 */
package app.home;

import static app.home.BrowseTestSupport.click;
import static app.home.BrowseTestSupport.nextStarted;
import static app.home.BrowseTestSupport.start;
import static app.home.BrowseTestSupport.shown;
import static app.home.BrowseTestSupport.row;
import static app.home.BrowseTestSupport.startServer;
import static app.home.BrowseTestSupport.storeConfig;
import static app.home.BrowseTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solvorix.ruserials.DetailsActivity;
import com.solvorix.ruserials.ItemMovieActivity;
import com.solvorix.ruserials.ItemSeriesActivity;
import com.solvorix.ruserials.ItemTVActivity;
import com.solvorix.ruserials.MainActivity;
import com.solvorix.ruserials.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.database.SessionManager;
import app.network.model.ConfigResponse;
import stub.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The config is stored before each test starts MainActivity, as the splash screen would
        // do, so the fragment finds it when it loads.
        server = startServer();
        storeConfig();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The started activity's class name, taken from the intent's explicit component.
     */
    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsEveryRowOpensItemsAndMoreListsAndRefreshes() throws Exception {
        MainActivity activity = start();
        HomeFragment home = shown(activity, HomeFragment.class);
        // Waiting on the three categories lets the queued replies be delivered on the main looper
        // before the other rows are counted.
        waitUntil(() -> home.categories.size() == 3);

        assertEquals(3, home.sliderPager.getAdapter().getCount());
        assertEquals(4, home.genreItems.size());
        assertEquals(3, home.countryItems.size());
        assertEquals(3, home.tvItems.size());
        assertEquals(10, home.movies.size());
        assertEquals(3, home.tvSeriesItems.size());
        assertEquals("Action", home.categories.get(0).title);
        assertEquals(View.VISIBLE, home.genreLayout.getVisibility());

        // a movie card shows the server's title and opens the details of that movie
        View card = row(home.movieRecycler, 0).itemView;
        assertEquals(home.movies.get(0).title, ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.image)).getDrawable());
        // click taps the child when the card's parent is a MaterialRippleLayout. The resulting
        // intent carries vType movie and the first movie's id.
        click(card.findViewById(R.id.lyt_parent));
        Intent details = nextStarted(activity);
        assertEquals(DetailsActivity.class.getName(), started(details));
        assertEquals("movie", details.getStringExtra("vType"));
        assertEquals(home.movies.get(0).id, details.getStringExtra("id"));

        click(row(home.tvRecycler, 0).itemView.findViewById(R.id.lyt_parent));
        assertEquals("tv", nextStarted(activity).getStringExtra("vType"));

        // Genre row 1 is Drama with id 2, so the list activity is started with type genre, that id
        // and that title.
        row(home.genreRecycler, 1).itemView.findViewById(R.id.item_layout).performClick();
        Intent genre = nextStarted(activity);
        assertEquals(ItemMovieActivity.class.getName(), started(genre));
        assertEquals("genre", genre.getStringExtra("type"));
        assertEquals("2", genre.getStringExtra("id"));
        assertEquals("Drama", genre.getStringExtra("title"));

        row(home.countryRecycler, 0).itemView.findViewById(R.id.item_layout).performClick();
        assertEquals("country", nextStarted(activity).getStringExtra("type"));

        // The more button of category row 2 opens that category as a genre list with id 4.
        row(home.categoryRecycler, 2).itemView.findViewById(R.id.btn_more).performClick();
        Intent section = nextStarted(activity);
        assertEquals("genre", section.getStringExtra("type"));
        assertEquals("4", section.getStringExtra("id"));

        home.moreMovieButton.performClick();
        assertEquals(ItemMovieActivity.class.getName(), started(nextStarted(activity)));
        home.moreSeriesButton.performClick();
        assertEquals(ItemSeriesActivity.class.getName(), started(nextStarted(activity)));
        home.moreTvButton.performClick();
        assertEquals(ItemTVActivity.class.getName(), started(nextStarted(activity)));

        // pull to refresh empties every row and fills it again, without doubling
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(home.swipeLayout, "mListener");
        // The listener is read by reflection from the private mListener field. Calling it empties
        // the movie list at once, and the later counts of 10 movies and 4 genres show that the
        // reload did not append to the old data.
        refresh.onRefresh();
        assertEquals(0, home.movies.size());
        waitUntil(() -> home.categories.size() == 3);
        assertEquals(10, home.movies.size());
        assertEquals(4, home.genreItems.size());
    }

    @Test
    public void hiddenGenresAndCountriesStayEmpty() throws Exception {
        SessionManager session = new SessionManager(org.robolectric.RuntimeEnvironment.getApplication());
        ConfigResponse config = session.getConfiguration();
        // The stored config is changed before start, so the fragment reads the hidden flags when
        // it loads. Genres and countries stay at 0 while movies still reach 10.
        config.appConfig.genreVisible = false;
        config.appConfig.countryVisible = false;
        session.saveConfiguration(config);

        HomeFragment home = shown(start(), HomeFragment.class);
        waitUntil(() -> home.categories.size() == 3);
        assertEquals(0, home.genreItems.size());
        assertEquals(0, home.countryItems.size());
        assertEquals(10, home.movies.size());
    }
}
