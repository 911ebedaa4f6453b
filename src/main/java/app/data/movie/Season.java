package app.data.movie;

import java.util.List;

import i.p.f.b0.b;

public class Season {

    @b("seasons_id")
    public String seasonsId;
    @b("seasons_name")
    public String seasonsName;
    /**
     * Null, not empty, until set, so check before iterating.
     */
    @b("episodes")
    public List<Episode> episodes = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Season() {
    }

}
