/*
 * Volley JSON object request whose every call carries an API-KEY header and an HTTP Basic
 * Authorization header; the activity passed to the constructor is accepted but not kept.
 */
package app.ui;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solvorix.ruserials.DetailsActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DetailsRequest extends JsonObjectRequest {

    public DetailsRequest(DetailsActivity activity, int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("API-KEY", "YOUR_API_KEY");
        String auth = "admin:YOUR_API_PASSWORD";
        // The user:password string is Base64-encoded with NO_WRAP, since a line break inside a
        // header value would break the header.
        params.put("Authorization", "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP));
        return params;
    }
}
