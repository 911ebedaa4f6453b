/*
 * Hosts the main content and a navigation drawer. onCreate puts a MainHomeFragment in the
 * container and builds the drawer items as key/title pairs. The last two items depend on whether
 * the user is logged in. The configured menu value chooses a two-column grid or a vertical list
 * for the drawer. A drawer click goes through NavItemClickHandler, which highlights the item,
 * closes the drawer and calls openItem. openItem either swaps a fragment inside mainHomeFragment
 * or starts an activity. Back closes an open drawer first, otherwise it shows an exit dialog, and
 * a first-time dialog appears while its preference is unset or true.
 */
package com.solvorix.ruserials;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.database.SessionManager;
import app.home.HomeFragment;
import app.home.LiveTvFragment;
import app.home.MoviesFragment;
import app.home.TvSeriesFragment;
import app.network.model.ConfigResponse;
import app.tvseries.model.KeyValue;
import app.ui.CloseDialogClickListener;
import app.ui.ExitDialogClickListener;
import app.ui.FirstTimeDialogListener;
import app.ui.adapter.NavCardAdapter;
import app.ui.country.CountryFragment;
import app.ui.country.GenreFragment;
import app.ui.country.MainHomeFragment;
import app.ui.country.PagedListFragment;
import app.util.AdHelper;

/**
 * Main screen: MainHomeFragment with the tabs, a navigation drawer whose items open the screen
 * their key names, the exit dialog on back and the first-time dialog.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Read once in onCreate. It picks both the theme and the reset color for a deselected drawer
     * item.
     */
    public boolean isDark;
    public DrawerLayout drawerLayout;
    /**
     * Kept so that openItem can swap its content through replaceFragment.
     */
    public MainHomeFragment mainHomeFragment;
    public NavCardAdapter navAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
        isDark = preferences.getBoolean("dark", false);
        setTheme(isDark ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);

        mainHomeFragment = new MainHomeFragment();
        // A new instance replaces the container's content on every onCreate, including when the
        // activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainHomeFragment).commit();

        // Each key is the name of the item's drawable and of the screen it opens.
        List<KeyValue> items = new ArrayList<>();
        items.add(new KeyValue("ic_home", getString(R.string.home)));
        items.add(new KeyValue("ic_movie", getString(R.string.movie)));
        items.add(new KeyValue("ic_live_tv", getString(R.string.live_tv)));
        items.add(new KeyValue("ic_tv_series", getString(R.string.tv_series)));
        items.add(new KeyValue("ic_genre", getString(R.string.genre)));
        items.add(new KeyValue("ic_country", getString(R.string.country)));
        items.add(new KeyValue("ic_favorite", getString(R.string.favorite)));
        items.add(new KeyValue("ic_download", getString(R.string.nav_downloads)));
        // Either branch adds two items, so the drawer always has ten.
        if (AdHelper.isLoggedIn(this)) {
            items.add(new KeyValue("ic_subscription", getString(R.string.nav_subscription)));
            items.add(new KeyValue("ic_profile", getString(R.string.nav_profile)));
        } else {
            items.add(new KeyValue("ic_login", getString(R.string.sign_in)));
            items.add(new KeyValue("ic_phone", getString(R.string.nav_phone_sign_in)));
        }
        ConfigResponse config = new SessionManager(this).getConfiguration();
        // Falls back to "vertical" when the configuration or its appConfig is missing.
        String menu = config != null && config.appConfig != null ? config.appConfig.menu : "vertical";
        navAdapter = new NavCardAdapter(this, items, menu);
        navAdapter.navListener = new NavItemClickHandler();
        RecyclerView navList = findViewById(R.id.nav_recycler);
        // Only the exact value "grid" gives the two-column grid; any other value gives a vertical
        // list.
        navList.setLayoutManager("grid".equals(menu) ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
        navList.setAdapter(navAdapter);

        // The key defaults to true and is not written here, so the dialog appears on every launch
        // until something else stores false.
        if (preferences.getBoolean("firstTime", true)) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_main_first_time);
            // Not cancelable, so back and outside taps leave it open; only the two buttons'
            // listeners act on it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.accept_bt).setOnClickListener(new FirstTimeDialogListener(this, dialog));
            dialog.findViewById(R.id.close_bt).setOnClickListener(new CloseDialogClickListener(this, dialog));
            dialog.show();
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void openSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super.onBackPressed, so leaving the app goes through the exit dialog.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_main_exit);
        dialog.findViewById(R.id.exit_bt).setOnClickListener(new ExitDialogClickListener(this, dialog));
        dialog.findViewById(R.id.cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Opens the screen an item's key names: a tab's fragment, or an activity. */
    public void openItem(String key) {
        Fragment fragment = null;
        Class<?> screen = null;
        // A switch on a String throws NullPointerException for a null key. An unknown key leaves
        // both variables null, so nothing opens.
        switch (key) {
            case "ic_home": fragment = new HomeFragment(); break;
            case "ic_movie": fragment = new MoviesFragment(); break;
            case "ic_live_tv": fragment = new LiveTvFragment(); break;
            case "ic_tv_series": fragment = new TvSeriesFragment(); break;
            case "ic_genre": fragment = new GenreFragment(); break;
            case "ic_country": fragment = new CountryFragment(); break;
            case "ic_favorite": fragment = new PagedListFragment(); break;
            case "ic_download": screen = DownloadsActivity.class; break;
            case "ic_subscription": screen = SubscriptionActivity.class; break;
            case "ic_profile": screen = ProfileActivity.class; break;
            case "ic_login": screen = LoginActivity.class; break;
            case "ic_phone": screen = FirebaseSignUpActivity.class; break;
        }
        if (fragment != null) {
            // Fragment keys change the content inside mainHomeFragment rather than this activity's
            // container.
            mainHomeFragment.replaceFragment(fragment);
        } else if (screen != null) {
            startActivity(new Intent(this, screen));
        }
    }

    /** The drawer's item clicks (NavCardAdapter's MainItemClickListener/MainTabClickListener). */
    public class NavItemClickHandler implements NavCardAdapter.NavListener {

        /**
         * The holder of the previously selected item, null before the first click. It is handed to
         * applySelection so its highlight can be reset.
         */
        public NavCardAdapter.NavViewHolder selectedView;

        public void onItemClick(View view, KeyValue item, int position, NavCardAdapter.NavViewHolder holder) {
            // The reset color follows the theme: black_window_light in dark mode, white otherwise.
            navAdapter.applySelection(selectedView, position, isDark ? R.color.black_window_light : R.color.white);
            selectedView = holder;
            // In grid mode the whole card is filled with the primary color; in list mode only the
            // row background and the title color change.
            if (navAdapter.layoutType.equals("grid")) {
                holder.card.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                holder.title.setTextColor(getResources().getColor(R.color.white));
            } else {
                holder.selectedLayout.setBackground(getResources().getDrawable(R.drawable.round_grey_transparent));
                holder.title.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            // The drawer is closed before the new screen opens.
            drawerLayout.closeDrawer(GravityCompat.START);
            openItem(item.key);
        }
    }
}
