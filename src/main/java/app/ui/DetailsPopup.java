/*
 * Keeps a details activity, an item position and a second context next to the context handed to
 * the superclass constructor.
 */
package app.ui;

import android.content.Context;

import com.solvorix.ruserials.DetailsActivity;

public class DetailsPopup extends h.a.a.c {

    public final DetailsActivity activity;
    public final int position;
    public final Context anchorContext;

    public DetailsPopup(DetailsActivity activity, Context context, int position, Context anchorContext) {
        super(context);
        this.activity = activity;
        this.position = position;
        this.anchorContext = anchorContext;
    }


}
