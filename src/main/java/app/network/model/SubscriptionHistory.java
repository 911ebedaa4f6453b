/*
 * Gson model for subscription_history, split into active and inactive entries.
 */
package app.network.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Subscription history */
public class SubscriptionHistory {
    /**
     * Active entries are typed as Object, so Gson fills them with generic maps or lists shaped
     * like their JSON, unlike the typed inactive list.
     */
    @SerializedName("active_subscription")
    public List<Object> activeSubscriptions = null;

    @SerializedName("inactive_subscription")
    public List<InactiveSubscription> inactiveSubscriptions = null;
}
