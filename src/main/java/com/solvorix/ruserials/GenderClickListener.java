package com.solvorix.ruserials;

import android.view.View;

import g.b.k.h_2;

public class GenderClickListener implements View.OnClickListener {
    public final String[] genders;
    public final ProfileActivity activity;

    public GenderClickListener(ProfileActivity activity, String[] genders) {
        this.activity = activity;
        this.genders = genders;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on so the chosen option can be written back into it.
        final View textView = v;
        h_2.a builder = new h_2.a(this.activity);
        builder.a.f = "Select Gender";
        builder.a(this.genders, -1, new GenderOptionListener(this, textView));
        builder.b();
    }
}
