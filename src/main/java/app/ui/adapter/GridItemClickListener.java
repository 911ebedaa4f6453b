package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.tvseries.model.MovieItem;
import com.solvorix.ruserials.LoginActivity;
import app.util.AdHelper;

/**
 * When AdHelper.isLoginRequired is false, details open directly. When it is true,
 * AdHelper.isLoggedIn must also be true, otherwise LoginActivity opens instead of the details.
 */
public class GridItemClickListener implements View.OnClickListener {
    public final GridAdapter adapter;
    public final MovieItem item;

    public GridItemClickListener(GridAdapter adapter, MovieItem movieItem) {
        this.adapter = adapter;
        item = movieItem;
    }

    @Override
    public void onClick(View v) {
        if(AdHelper.isLoginRequired(adapter.context)){
            if(AdHelper.isLoggedIn(adapter.context)){
                GridAdapter.openDetails(adapter, item);
            }
            else {
                Intent intent = new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent);
            }
        }
        else {
            GridAdapter.openDetails(adapter, item);
        }
    }
}
