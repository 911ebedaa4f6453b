/*
 * Gson wrapper whose package key holds the PackageItem list, which stays null when absent.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Packages list response */
public class PackageList {
    @SerializedName("package")
    public List<PackageItem> packages = null;
}
