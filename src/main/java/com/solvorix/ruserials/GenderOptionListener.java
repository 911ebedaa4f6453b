/*
 * Applies a gender picked in the dialog: the label at index which is shown on the clicked view and
 * stored in the activity's gender field, then the dialog closes.
 */
package com.solvorix.ruserials;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public class GenderOptionListener implements DialogInterface.OnClickListener {
    public final GenderClickListener clickListener;
    public final View textView;

    public GenderOptionListener(GenderClickListener clickListener, View textView) {
        this.clickListener = clickListener;
        this.textView = textView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The view passed in must be a TextView, or this cast throws.
        TextView textView = (TextView) this.textView;
        String text = this.clickListener.genders[which];
        textView.setText(text);
        this.clickListener.activity.gender = this.clickListener.genders[which];
        dialog.dismiss();
    }
}
