package app.ui;

import android.content.Context;

/**
 * Only keeps the Context it was built with; the field stays mutable.
 */
public class ContextHolder implements i.v.l0.n_2 {
    public Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }
}
