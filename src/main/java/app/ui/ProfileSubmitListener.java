/*
 * Checks the password and reason fields of the deactivate-account dialog when its submit button is
 * clicked. Checks run in order, so only the first empty field is reported in a red toast and the
 * dialog stays open. When both fields hold text, it passes them, the dialog and its progress bar
 * to ProfileActivity.deactivateAccount.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.solvorix.ruserials.ProfileActivity;
import com.solvorix.ruserials.R;

public class ProfileSubmitListener implements View.OnClickListener {

    public final ProfileActivity activity;
    public final EditText passwordInput;
    public final EditText reasonInput;
    public final AlertDialog dialog;
    public final ProgressBar progressBar;

    public ProfileSubmitListener(ProfileActivity activity, EditText passwordInput, EditText reasonInput, AlertDialog dialog, ProgressBar progressBar) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.reasonInput = reasonInput;
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        // Both fields are read at click time, so edits made after the dialog opened are used.
        String password = passwordInput.getText().toString();
        String reason = reasonInput.getText().toString();

        // TextUtils.isEmpty is true only for an empty value, so a password of spaces passes this
        // check.
        if (TextUtils.isEmpty(password)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastView = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) toastView.findViewById(R.id.message)).setText("Please enter your password");
            ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) toastView.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastView);
            toast.show();
        } else if (TextUtils.isEmpty(reason)) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            View toastView = inflater.inflate(R.layout.toast_icon_text, null);
            ((TextView) toastView.findViewById(R.id.message)).setText("Please enter your reason");
            ((ImageView) toastView.findViewById(R.id.icon)).setImageResource(R.drawable.ic_close);
            ((CardView) toastView.findViewById(R.id.parent_view))
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.red_600));
            toast.setView(toastView);
            toast.show();
        } else {
            // The dialog and progress bar are passed on so the deactivation request can show
            // progress and close the dialog itself.
            ProfileActivity.deactivateAccount(activity, password, reason, dialog, progressBar);
        }
    }

}
