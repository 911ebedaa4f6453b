package com.facebook.appevents.b0;

import android.app.Activity;

import com.facebook.internal.o_2;
import com.facebook.internal.p_2;
import com.facebook.internal.z;

import i.l.n_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a {
    /**
     * Stays false until the background task below sets it. Until then a(Activity) does nothing.
     */
    public static final AtomicBoolean a_4 = new AtomicBoolean(false);

    public static void a() {
        try {
            n_2.h().execute(new Runnable() {
                @Override
                public void run() {
                    com.facebook.internal.a app = com.facebook.internal.a.a(n_2.a());
                    // The flag is set and rules loaded only when app is null or app.d is false.
                    boolean enabled = app != null && app.d;
                    if (!enabled) {
                        a_4.set(true);
                        o_2 appSettings = p_2.a(n_2.b(), false);
                        if (appSettings != null) {
                            String rules = appSettings.j;
                            if (rules != null) {
                                // Parsing replaces the rule list in c.d, which a(Activity) checks
                                // next.
                                c.a(rules);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            z.a("com.facebook.appevents.b0.a", e);
        }
    }

    /**
     * Attaches the focus watcher only after setup has run and at least one rule exists. Every
     * exception is swallowed so the caller is not disturbed.
     */
    public static void a(Activity activity) {
        try {
            if (!a_4.get()) {
                return;
            }
            List<c> rules = c.a();
            if (rules.isEmpty()) {
                return;
            }
            d.a(activity);
        } catch (Exception e) {
        }
    }
}
