/*
 * Gson model for apk_version_info: the latest build's code, name, change notes, download URL and
 * whether the update may be skipped.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;

/** APK update information */
public class ApkVersion {
    /**
     * versionCode is a String, so it must be parsed before it is compared numerically with an
     * installed build's code.
     */
    @SerializedName("version_code")
    public String versionCode;

    @SerializedName("version_name")
    public String versionName;

    @SerializedName("whats_new")
    public String whatsNew;

    @SerializedName("is_skipable")
    public boolean skipable;

    @SerializedName("apk_url")
    public String apkUrl;
}
