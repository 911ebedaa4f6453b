/*
 * Builds the search form and turns the user's picks into extras for SearchResultActivity. onCreate
 * copies the config's genre, country and TV category lists into FilterOptions' static fields. It
 * then builds one picker array per list with an extra "any" label at position 0, and hands each
 * array to its click listener together with this activity. search reads the slider's range and the
 * three picker indexes, collapses a full year span to 0, and starts the results screen.
 */
package com.solvorix.ruserials;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.FilterOptions;
import app.database.SessionManager;
import app.network.model.ConfigResponse;
import app.ui.CategoryClickListener;
import app.ui.FinishClickListener;
import app.ui.GenreClickListener;
import app.ui.CountryFilterClickListener;
import app.ui.YearRangeListener;
import com.solvorix.ruserials.widget.RangeSeekBar;

import java.util.Calendar;

/**
 * Search form: a query and the filters genre, country, TV category and release years. The genre,
 * country and category lists come from the stored config; entry 0 of each picker means any, and
 * the search sends 0 for it. Search opens SearchResultActivity with the query and the filters.
 */
public class SearchActivity extends AppCompatActivity {

    /**
     * Lower end of the year slider. Together with lastYear it marks the full span that search
     * treats as no year filter.
     */
    public static final int FIRST_YEAR = 1950;

    public EditText queryInput;
    public TextView genreText, countryText, tvCategoryText;
    public TextView yearMinText, yearMaxText;
    public RangeSeekBar rangeSeekBar;
    /**
     * These are picker positions, not list positions: 0 is the "any" entry and position n is
     * config entry n-1. They default to 0 and search sends them unchanged as the genre_id,
     * country_id and tv_category_id extras.
     */
    public int genreIndex, countryIndex, tvCategoryIndex;
    /**
     * Read once when the activity is created, so the slider's upper end is the calendar year at
     * that moment.
     */
    public int lastYear = Calendar.getInstance().get(Calendar.YEAR);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("push", MODE_PRIVATE);
        if (preferences.getBoolean("dark", false)) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        ConfigResponse config = new SessionManager(this).getConfiguration();
        // Static fields, so these lists outlive this activity and are visible to any code that
        // reads FilterOptions.
        FilterOptions.genres = config.genres;
        FilterOptions.countries = config.countries;
        FilterOptions.tvCategories = config.tvCategories;

        // One slot larger than the list to hold the "any" label. For example, 3 genres give a
        // 4-entry array with the genre names at positions 1 to 3.
        String[] genres = new String[config.genres.size() + 1];
        genres[0] = getString(R.string.search_any_genre);
        for (int i = 0; i < config.genres.size(); i++) {
            genres[i + 1] = config.genres.get(i).name;
        }
        String[] countries = new String[config.countries.size() + 1];
        countries[0] = getString(R.string.search_any_country);
        for (int i = 0; i < config.countries.size(); i++) {
            countries[i + 1] = config.countries.get(i).name;
        }
        String[] categories = new String[config.tvCategories.size() + 1];
        categories[0] = getString(R.string.search_any_tv_category);
        for (int i = 0; i < config.tvCategories.size(); i++) {
            categories[i + 1] = config.tvCategories.get(i).name;
        }

        queryInput = findViewById(R.id.search_query_et);
        genreText = findViewById(R.id.search_genre_tv);
        countryText = findViewById(R.id.search_country_tv);
        tvCategoryText = findViewById(R.id.search_tv_category_tv);
        yearMinText = findViewById(R.id.search_year_min_tv);
        yearMaxText = findViewById(R.id.search_year_max_tv);
        rangeSeekBar = findViewById(R.id.search_year_range);

        findViewById(R.id.search_back_iv).setOnClickListener(new FinishClickListener(this));
        genreText.setOnClickListener(new GenreClickListener(this, genres));
        countryText.setOnClickListener(new CountryFilterClickListener(this, countries));
        tvCategoryText.setOnClickListener(new CategoryClickListener(this, categories));
        // Both bounds are set before apply(), so the slider covers FIRST_YEAR through the current
        // year.
        rangeSeekBar.setMinValue(FIRST_YEAR).setMaxValue(lastYear).apply();
        rangeSeekBar.setOnRangeSeekbarChangeListener(new YearRangeListener(this));

        Button searchButton = findViewById(R.id.search_bt);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /** Opens the results; the whole year span means any year and sends 0 for both ends. */
    public void search() {
        // The selected values come back as Numbers; intValue turns them into whole years.
        int rangeFrom = rangeSeekBar.getSelectedMinValue().intValue();
        int rangeTo = rangeSeekBar.getSelectedMaxValue().intValue();
        // Only the exact full span is dropped. FIRST_YEAR to lastYear sends 0 and 0, while 1951 to
        // lastYear sends 1951 and lastYear as chosen.
        if (rangeFrom == FIRST_YEAR && rangeTo == lastYear) {
            rangeFrom = 0;
            rangeTo = 0;
        }
        Intent intent = new Intent(this, SearchResultActivity.class);
        // The query is trimmed, so input of spaces alone is sent as an empty "q".
        intent.putExtra("q", queryInput.getText().toString().trim());
        intent.putExtra("range_from", rangeFrom);
        intent.putExtra("range_to", rangeTo);
        intent.putExtra("genre_id", genreIndex);
        intent.putExtra("country_id", countryIndex);
        intent.putExtra("tv_category_id", tvCategoryIndex);
        startActivity(intent);
    }
}
