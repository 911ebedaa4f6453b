/*
 * Static holder, shared across the app, for download and filter state: the genre, TV category and
 * country lists, a download directory and a work id. Each stays null until something assigns it.
 */
package app.data;

import android.content.Context;
import android.os.Environment;

import app.data.movie.Country;
import app.data.movie.Genre;
import app.network.model.TvCategoryInfo;

import java.io.File;
import java.util.List;

public class FilterOptions {

    public static String downloadDirectory;
    public static String workId;

    public static List<Genre> genres;
    public static List<TvCategoryInfo> tvCategories;
    public static List<Country> countries;

    /**
     * Returns the app-specific external Downloads folder with a trailing separator, so a file name
     * can be appended directly, as in the folder path followed by "/" and then the name.
     */
    public static String getDownloadDirectory(Context context) {
        return
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).
                        toString() + File.separator;
    }

}
