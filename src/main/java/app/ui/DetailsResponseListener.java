/*
 * Volley listener for JSON object replies tied to a details activity; onResponse takes no action
 * on the received JSON.
 */
package app.ui;

import com.android.volley.Response;
import com.solvorix.ruserials.DetailsActivity;

import org.json.JSONObject;

public class DetailsResponseListener implements Response.Listener<JSONObject> {

    public final DetailsActivity activity;

    public DetailsResponseListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
