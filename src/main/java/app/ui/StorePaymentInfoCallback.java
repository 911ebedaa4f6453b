/*
 * Reports the result of sending subscription payment info to the app's server. On HTTP 200 the
 * returned SubscriptionStatus is handed to PurchasePlanActivity.showSubscription; any other code
 * shows a fixed error toast, and a transport failure shows the exception's message. Both error
 * paths build the same custom toast: red card, close icon, long duration.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.network.model.SubscriptionStatus;

import com.solvorix.ruserials.PurchasePlanActivity;
import com.solvorix.ruserials.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StorePaymentInfoCallback implements Callback<SubscriptionStatus> {

    public final PurchasePlanActivity activity;

    public StorePaymentInfoCallback(PurchasePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SubscriptionStatus> call, Response<SubscriptionStatus> response) {
        // Only exactly 200 counts as success; another 2xx code such as 201 still takes the error
        // branch.
        if (response.code() == 200) {
            SubscriptionStatus status = response.body();
            PurchasePlanActivity.showSubscription(activity, status);
        } else {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            // The layout is inflated with no parent because Toast.setView takes a detached view;
            // its message, icon and card colour are filled in before it is shown.
            View toastLayout = inflater.inflate(R.layout.toast_icon_text, null);
            TextView txtMessage = toastLayout.findViewById(R.id.message);
            txtMessage.setText("Payment info not save to the own server. something went wrong.");
            ImageView icon = toastLayout.findViewById(R.id.icon);
            icon.setImageResource(R.drawable.ic_close);
            CardView parent_view = toastLayout.findViewById(R.id.parent_view);
            parent_view.setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastLayout);
            toast.show();
        }
    }

    @Override
    public void onFailure(Call<SubscriptionStatus> call, Throwable t) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The throwable's own message is shown, and its stack trace is printed after the toast.
        String message = t.getMessage();
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastLayout = inflater.inflate(R.layout.toast_icon_text, null);
        TextView txtMessage = toastLayout.findViewById(R.id.message);
        txtMessage.setText(message);
        ImageView icon = toastLayout.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.ic_close);
        CardView parent_view = toastLayout.findViewById(R.id.parent_view);
        parent_view.setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
        toast.setView(toastLayout);
        toast.show();
        t.printStackTrace();
    }
}
