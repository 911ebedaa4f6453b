/*
 * Gson model for one season of a series, grouping its Episode objects; episodes stays null when
 * the JSON omits that key.
 */
package app.data.movie;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Season {

    @SerializedName("seasons_id")
    public String seasonsId;
    @SerializedName("seasons_name")
    public String seasonsName;
    @SerializedName("episodes")
    public List<Episode> episodes = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Season() {
    }

}
