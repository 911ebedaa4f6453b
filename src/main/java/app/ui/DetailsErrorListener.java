/*
 * Volley error listener tied to a details activity; onErrorResponse takes no action, so an error
 * leaves the activity as it was.
 */
package app.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solvorix.ruserials.DetailsActivity;

public class DetailsErrorListener implements Response.ErrorListener {

    public final DetailsActivity activity;

    public DetailsErrorListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
