/*
 * Gson model for search replies: movie and TV series matches as VideoItem lists and channel
 * matches as TvChannel lists. Each list stays null when its key is absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Combined movies, TV series and TV channels matching a keyword.
 */
public class SearchResult implements Serializable {
    @SerializedName("movie")
    public List<VideoItem> movies = null;

    @SerializedName("tvseries")
    public List<VideoItem> tvSeries = null;

    @SerializedName("tv_channels")
    public List<TvChannel> tvChannels = null;

    @Override
    public String toString() {
        // Each list prints through its elements' toString. VideoItem entries show their field
        // dump, while TvChannel, which does not override toString, prints as class name and hash.
        return "SearchModel{" +
                "movie=" + movies +
                ", tvseries=" + tvSeries +
                ", tvChannels=" + tvChannels +
                '}';
    }
}
