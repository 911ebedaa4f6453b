package com.facebook.appevents.b0;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import com.facebook.appevents.a0;
import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.Utility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class d implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * One watcher per activity, keyed by its hashCode. The watcher holds the activity only weakly.
     */
    public static final Map<Integer, d> e = new HashMap<Integer, d>();

    public WeakReference<Activity> c_3;
    public final Handler b_3;
    public final Set<String> a = new HashSet<String>();
    public AtomicBoolean d_3;

    public d(Activity activity) {
        c_3 = new WeakReference<Activity>(activity);
        b_3 = new Handler(Looper.getMainLooper());
        d_3 = new AtomicBoolean(false);
    }

    public static void a(Activity activity) {
        int activityHash = activity.hashCode();
        d watcher;
        if (!e.containsKey(activityHash)) {
            watcher = new d(activity);
            e.put(activity.hashCode(), watcher);
        } else {
            watcher = e.get(activityHash);
        }
        // getAndSet makes sure the focus listener is registered at most once per watcher.
        if (!watcher.d_3.getAndSet(true)) {
            Activity attachedActivity = watcher.c_3.get();
            View rootView = null;
            if (attachedActivity != null) {
                Window window = attachedActivity.getWindow();
                if (window != null) {
                    rootView = window.getDecorView().getRootView();
                }
            }
            if (rootView == null) {
                return;
            }
            ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalFocusChangeListener(watcher);
            }
        }
    }

    /**
     * Both the field losing focus and the one gaining it are examined, so text typed before
     * leaving a field is seen.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (oldFocus != null) {
            a(oldFocus);
        }
        if (newFocus != null) {
            a(newFocus);
        }
    }

    public final void a(final View focusedView) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!(focusedView instanceof EditText)) {
                    return;
                }

                String inputText = ((EditText) focusedView).getText().toString().trim();
                // Empty text, text over 100 characters and text already handled by this watcher
                // are ignored, so each value is processed once.
                if (inputText.isEmpty() || a.contains(inputText) || inputText.length() > 100) {
                    return;
                }
                a.add(inputText);

                HashMap<String, String> inferredData = new HashMap<String, String>();
                ArrayList<String> hints = null;
                ArrayList<String> texts = null;
                for (c rule : c.a()) {
                    if (b.a(inputText, rule.c)) {
                        // Hints are gathered once per input, lazily, and only after some rule's
                        // value check passes.
                        if (hints == null) {
                            hints = new ArrayList<String>();
                            hints.add(ViewHierarchy.getHintOfView(focusedView));
                            if (focusedView.getTag() != null) {
                                hints.add(focusedView.getTag().toString());
                            }
                            if (focusedView.getContentDescription() != null) {
                                hints.add(focusedView.getContentDescription().toString());
                            }
                            try {
                                if (focusedView.getId() != View.NO_ID) {
                                    String resourceName = focusedView.getResources().getResourceName(focusedView.getId());
                                    // A name like "pkg:id/email_field" splits into two parts; only
                                    // "email_field" is kept.
                                    String[] details = resourceName.split("/");
                                    if (details.length == 2) {
                                        hints.add(details[1]);
                                    }
                                }
                            } catch (Resources.NotFoundException _e) {}
                            ArrayList<String> processedHints = new ArrayList<String>();
                            for (String hint : hints) {
                                // Empty hints and hints over 100 characters are dropped; the rest
                                // are lower-cased before matching.
                                if (!hint.isEmpty() && hint.length() <= 100) {
                                    processedHints.add(hint.toLowerCase());
                                }
                            }
                            hints = processedHints;
                        }
                        // A hint match records the value and skips the surrounding-text check for
                        // this rule.
                        if (b.a(hints, new ArrayList<String>(rule.b))) {
                            inferredData.put(rule.a, inputText);
                            continue;
                        }
                        if (texts == null) {
                            texts = new ArrayList<String>();
                            ViewGroup rootView = ViewHierarchy.getParentOfView(focusedView);
                            // When no root is found, texts stays an empty list, so later rules do
                            // not try again.
                            if (rootView == null) {
                                continue;
                            }
                            for (View view : ViewHierarchy.getChildrenOfView(rootView)) {
                                if (focusedView != view) {
                                    texts.addAll(b.a(view));
                                }
                            }
                        }
                        if (b.a(texts, new ArrayList<String>(rule.b))) {
                            inferredData.put(rule.a, inputText);
                        }
                    }
                }
                if (!a0.b.get()) {
                    a0.a();
                }
                for (Map.Entry<String, String> entry : inferredData.entrySet()) {
                    String key = entry.getKey();
                    String encodedValue = inferredData.get(key);
                    String processedValue = encodedValue.trim().trim().toLowerCase();

                    // Emails that fail Patterns.EMAIL_ADDRESS become "". Phones keep only digits,
                    // so "(12) 34-5" gives "12345". Gender keeps its first letter and must be "f"
                    // or "m".
                    if ("em".equals(key)) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(processedValue).matches()) {
                            Log.e("a0", "Setting email failure: this is not a valid email address");
                            processedValue = "";
                        }
                    } else if ("ph".equals(key)) {
                        processedValue = processedValue.replaceAll("[^0-9]", "");
                    } else if ("ge".equals(key)) {
                        processedValue = processedValue.length() > 0 ? processedValue.substring(0, 1) : "";
                        if (!("f".equals(processedValue) || "m".equals(processedValue))) {
                            Log.e("a0", "Setting gender failure: the supported value for gender is f or m");
                            processedValue = "";
                        }
                    }

                    String valueAfterMD = Utility.sha256hash(processedValue);
                    if (!a0.d.containsKey(key)) {
                        a0.d.put(key, valueAfterMD);
                        continue;
                    }
                    String originalmd = a0.d.get(key);
                    String[] mds = originalmd != null ? originalmd.split(",") : new String[0];
                    Set<String> set = new HashSet<String>(Arrays.asList(mds));
                    if (set.contains(valueAfterMD)) {
                        continue;
                    }
                    // At most five comma-joined values are kept per key. With "a,b,c,d,e" stored,
                    // adding f gives "b,c,d,e,f".
                    int valueLimit = 5;
                    StringBuilder stringBuilder = new StringBuilder();
                    if (mds.length == 0) {
                        stringBuilder.append(valueAfterMD);
                    } else if (mds.length < valueLimit) {
                        stringBuilder.append(originalmd);
                        stringBuilder.append(",");
                        stringBuilder.append(valueAfterMD);
                    } else {
                        for (int i = 1; i < valueLimit; i++) {
                            stringBuilder.append(mds[i]);
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(valueAfterMD);
                        set.remove(mds[0]);
                    }
                    a0.d.put(key, stringBuilder.toString());
                }

                String data = Utility.mapToJsonStr(a0.d);
                FacebookSdk.getExecutor().execute(new com.facebook.appevents.z("com.facebook.appevents.UserDataStore.internalUserData", data));
            }
        };
        // The work reads views, so it runs at once on the main thread and is posted to the
        // main-looper handler otherwise.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            b_3.post(runnable);
        }
    }
}
