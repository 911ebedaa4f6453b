/*
 * Gson model for the ads_config section of the config reply: an enable value, a network selector
 * and the ids and placement ids for each ad network. Every field stays a String exactly as
 * received.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** Ads configuration */
public class AdsConfig {
    /**
     * ads_enable is kept as text, so callers compare its string value instead of reading a
     * boolean.
     */
    @SerializedName("ads_enable")
    public String adsEnable;

    @SerializedName("mobile_ads_network")
    public String mobileAdsNetwork;

    @SerializedName("admob_app_id")
    public String admobAppId;

    @SerializedName("admob_banner_ads_id")
    public String admobBannerAdsId;

    @SerializedName("admob_interstitial_ads_id")
    public String admobInterstitialAdsId;

    @SerializedName("fan_native_ads_placement_id")
    public String fanNativeAdsPlacementId;

    @SerializedName("fan_banner_ads_placement_id")
    public String fanBannerAdsPlacementId;

    @SerializedName("fan_interstitial_ads_placement_id")
    public String fanInterstitialAdsPlacementId;

    @SerializedName("startapp_app_id")
    public String startappAppId;
}
