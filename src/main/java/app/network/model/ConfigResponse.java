/*
 * Gson root of the config reply returned by ConfigService.getConfig. It groups app flags, payment
 * settings, update info and ads settings with genre, country and TV category lists.
 */
package app.network.model;

import app.data.movie.Country;
import app.data.movie.Genre;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Root configuration response model.
 */
public class ConfigResponse {
    @SerializedName("app_config")
    public AppConfig appConfig;

    @SerializedName("payment_config")
    public PaymentConfig paymentConfig;

    @SerializedName("apk_version_info")
    public ApkVersion apkVersionInfo;

    @SerializedName("ads_config")
    public AdsConfig adsConfig;

    /**
     * Each list starts null and stays null if its key is missing; Genre and Country here come from
     * app.data.movie, not the package GenreService and CountryService use.
     */
    @SerializedName("genre")
    public List<Genre> genres = null;

    @SerializedName("country")
    public List<Country> countries = null;

    @SerializedName("tv_category")
    public List<TvCategoryInfo> tvCategories = null;
}
