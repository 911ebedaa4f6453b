/*
 * Decides what tapping a content card does, using login and subscription state read through
 * AdHelper. If the app does not require login, the details open at once. Otherwise a logged-out
 * user goes to LoginActivity. For a logged-in user, free items open directly, while paid items
 * need a subscription: with none the user goes to SubscriptionActivity, and an invalid one goes to
 * AdHelper.handleInvalidSubscription.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.solvorix.ruserials.LoginActivity;
import com.solvorix.ruserials.SubscriptionActivity;

import app.util.AdHelper;
import app.tvseries.model.MovieItem;

public class ContentAccessClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final MovieItem      content;
    
    public ContentAccessClickListener(ContentAdapter adapter, MovieItem content) {
        this.adapter = adapter;
        this.content = content;
    }
    
    @Override
    public void onClick(View view) {
        if (!AdHelper.isLoginRequired(adapter.context)) {
            ContentAdapter.openDetails(adapter, content);
            return;
        }

        if (!AdHelper.isLoggedIn(adapter.context)) {
            Intent intent_play = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent_play);
            return;
        }

        // premium content needs an active subscription
        if (content.isPaid.equals("1")) {
            if (AdHelper.isSubscribed(adapter.context)) {
                if (AdHelper.isSubscriptionValid(adapter.context)) {
                    ContentAdapter.openDetails(adapter, content);
                } else {
                    AdHelper.handleInvalidSubscription(adapter.context);
                }
            } else {
                Intent intent = new Intent(adapter.context, SubscriptionActivity.class);
                adapter.context.startActivity(intent);
            }
        } else {
            ContentAdapter.openDetails(adapter, content);
        }
    }
}
