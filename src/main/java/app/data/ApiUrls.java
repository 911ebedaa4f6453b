/*
 * Holds the backend endpoint addresses. The three endpoint strings are built from baseUrl when an
 * instance is created, so changing baseUrl later does not change them.
 */
package app.data;

public class ApiUrls {

    public String baseUrl = "https://backend.example/admin/catalog/rest-api//v100/";
    public String singleDetailsUrl = baseUrl + "single_details";
    public String searchUrl = baseUrl + "search";
    public String allReplayUrl = baseUrl + "all_replay";

    public static String privacyUrl;
    public static String helpUrl;
    public String termsUrl = "http://backend.example/admin/catalog/terms/";

}
