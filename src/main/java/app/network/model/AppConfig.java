/*
 * Gson model for the app_config flags inside the config reply.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** App-level flags from the {@code config} JSON. */
public class AppConfig {
    @SerializedName("menu")
    public String menu;

    /**
     * These Boolean wrappers stay null when their key is absent, so callers must check for null
     * before unboxing.
     */
    @SerializedName("program_guide_enable")
    public Boolean programGuideEnabled;

    @SerializedName("mandatory_login")
    public Boolean mandatoryLogin;

    @SerializedName("genre_visible")
    public Boolean genreVisible;

    @SerializedName("country_visible")
    public Boolean countryVisible;
}
