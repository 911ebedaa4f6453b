// Stand-in for the base class h.a.a.c of app.ui.DetailsPopup: no served library names it.
// Only its (Context) constructor is called; it keeps the context.
package h.a.a;

import android.content.Context;

public class c {
    public final Context context;

    public c(Context context) {
        this.context = context;
    }
}
