/*
 * On a click, shows a single-choice dialog of the genders labels with nothing preselected (-1);
 * GenderOptionListener gets this listener and the clicked view, and reads genders and activity
 * from them to apply the pick.
 */
package com.solvorix.ruserials;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class GenderClickListener implements View.OnClickListener {
    public final String[] genders;
    public final ProfileActivity activity;

    public GenderClickListener(ProfileActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Select Gender");
        builder.setSingleChoiceItems(this.genders, -1, new GenderOptionListener(this, v));
        builder.show();
    }
}
