/*
 * Lists InactiveSubscription records as rows, each with a running serial number, the plan, the
 * purchase date and the from and to dates. Binding only copies fields into the row's text views.
 * There is no click handling and no animation.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvorix.ruserials.R;

import app.network.model.InactiveSubscription;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter {

    /**
     * Read directly on each bind and count, so changes to it show only after the caller notifies
     * the adapter.
     */
    public List<InactiveSubscription> items;
    public Context context;

    public SubscriptionAdapter(List<InactiveSubscription> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new SubscriptionHolder(LayoutInflater.from(context).inflate(R.layout.subscription_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubscriptionHolder holderObject = (SubscriptionHolder) holder;
        InactiveSubscription item = items.get(position);

        // A null entry skips every field, so a recycled row keeps the text it showed for its
        // earlier record.
        if (item != null) {
            // The serial number is 1-based: position 0 shows "1" and position 4 shows "5".
            // Appending "" turns the int sum into a String, because setText with an int would be
            // read as a resource id.
            holderObject.serialNo.setText(position + 1 + "");
            holderObject.plan.setText(item.plan);
            holderObject.purchaseDate.setText(item.purchaseDate);
            holderObject.fromDate.setText(item.fromDate);
            holderObject.toDate.setText(item.toDate);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubscriptionHolder extends RecyclerView.ViewHolder {

        public TextView serialNo, plan, purchaseDate, fromDate, toDate;

        public SubscriptionHolder(View itemView) {
            super(itemView);

            serialNo = itemView.findViewById(R.id.serial_no_tv);
            plan = itemView.findViewById(R.id.plan_tv);
            purchaseDate = itemView.findViewById(R.id.purchase_date_tv);
            fromDate = itemView.findViewById(R.id.from_tv);
            toDate = itemView.findViewById(R.id.to_tv);
        }
    }
}
