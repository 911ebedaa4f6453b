/*
 * Retrofit contract that fetches all packages from all_package, wrapped in a PackageList, with the
 * API key as a header.
 */
package app.network.api;

import app.network.model.PackageList;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface PackageService {
    @GET("all_package")
    Call<PackageList> getPackages(@Header("API-KEY") String apiKey);
}
