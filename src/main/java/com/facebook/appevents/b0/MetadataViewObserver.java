/*
 * Watches focus changes in an activity's window. When a text field loses or gains focus, its
 * trimmed text is tested against each MetadataRule. If a rule's value rule matches, and its key
 * words match either the field's own hints or the text indicators of its siblings, the text is
 * stored under the rule name. Stored values are normalized per key, SHA-256 hashed and merged into
 * InternalUserDataStore.internalHashedUserData as a comma-separated list of at most five hashes,
 * and the map is written through a UserDataCacheWriter on the SDK executor. Observers are kept in
 * a static map by activity hash, and the matching work runs on the main thread.
 */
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

import com.facebook.appevents.InternalUserDataStore;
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

public final class MetadataViewObserver implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * Keyed by activity.hashCode(). An activity with the same hash reuses its observer, together
     * with that observer's tracking flag and processed-text set.
     */
    public static final Map<Integer, MetadataViewObserver> observers = new HashMap<Integer, MetadataViewObserver>();

    /**
     * Held weakly so the observer kept in the static map does not keep the activity alive.
     */
    public WeakReference<Activity> activityWeakReference;
    public final Handler uiThreadHandler;
    /**
     * Texts this observer has already handled. A repeated text is skipped instead of being matched
     * again.
     */
    public final Set<String> processedText = new HashSet<String>();
    public AtomicBoolean isTracking;

    public MetadataViewObserver(Activity activity) {
        activityWeakReference = new WeakReference<Activity>(activity);
        uiThreadHandler = new Handler(Looper.getMainLooper());
        isTracking = new AtomicBoolean(false);
    }

    /**
     * Looks up or creates the observer for the activity's hash, then adds it as a focus listener
     * on the window's root view.
     */
    public static void startTrackingActivity(Activity activity) {
        int activityHash = activity.hashCode();
        MetadataViewObserver watcher;
        if (!observers.containsKey(activityHash)) {
            watcher = new MetadataViewObserver(activity);
            observers.put(activity.hashCode(), watcher);
        } else {
            watcher = observers.get(activityHash);
        }
        // getAndSet returns the previous value, so only the first call for an observer goes on to
        // attach the listener.
        if (!watcher.isTracking.getAndSet(true)) {
            Activity attachedActivity = watcher.activityWeakReference.get();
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
            // Adding a listener to a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, so the listener is added only while it is alive.
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalFocusChangeListener(watcher);
            }
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both the view losing focus and the view gaining it are processed, so text typed into a
        // field is seen when focus leaves that field.
        if (oldFocus != null) {
            process(oldFocus);
        }
        if (newFocus != null) {
            process(newFocus);
        }
    }

    /**
     * Wraps the matching in a Runnable that reads view state. It runs right away on the main
     * thread and is posted there from any other thread.
     */
    public final void process(final View focusedView) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!(focusedView instanceof EditText)) {
                    return;
                }

                String inputText = ((EditText) focusedView).getText().toString().trim();
                // The text is recorded as processed before any rule is tried, so text that matches
                // no rule is not tried again.
                if (inputText.isEmpty() || processedText.contains(inputText) || inputText.length() > 100) {
                    return;
                }
                processedText.add(inputText);

                HashMap<String, String> inferredData = new HashMap<String, String>();
                // hints and texts are each built at most once per call, and only after some rule's
                // value rule matches.
                ArrayList<String> hints = null;
                ArrayList<String> texts = null;
                for (MetadataRule rule : MetadataRule.getRules()) {
                    if (MetadataMatcher.matchValue(inputText, rule.valRule)) {
                        if (hints == null) {
                            hints = new ArrayList<String>();
                            // Hints come from the view's hint, tag, content description and the
                            // entry part of its resource name. For example, "pkg:id/email_input"
                            // splits on "/" into two parts and adds "email_input".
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
                                    String[] details = resourceName.split("/");
                                    if (details.length == 2) {
                                        hints.add(details[1]);
                                    }
                                }
                            } catch (Resources.NotFoundException _e) {}
                            ArrayList<String> processedHints = new ArrayList<String>();
                            for (String hint : hints) {
                                // Keeps only non-empty hints of up to 100 characters, lowercased
                                // so they compare against the rule's key words without regard to
                                // case.
                                if (!hint.isEmpty() && hint.length() <= 100) {
                                    processedHints.add(hint.toLowerCase());
                                }
                            }
                            hints = processedHints;
                        }
                        // A match on the field's own hints stores the text and skips the sibling
                        // check for this rule.
                        if (MetadataMatcher.matchIndicator(hints, new ArrayList<String>(rule.keyRules))) {
                            inferredData.put(rule.name, inputText);
                            continue;
                        }
                        if (texts == null) {
                            texts = new ArrayList<String>();
                            ViewGroup rootView = ViewHierarchy.getParentOfView(focusedView);
                            // Without a parent, texts stays an empty list and is not rebuilt for
                            // later rules in this call.
                            if (rootView == null) {
                                continue;
                            }
                            for (View view : ViewHierarchy.getChildrenOfView(rootView)) {
                                // Text indicators come from every child of the field's parent
                                // except the field itself.
                                if (focusedView != view) {
                                    texts.addAll(MetadataMatcher.getTextIndicators(view));
                                }
                            }
                        }
                        if (MetadataMatcher.matchIndicator(texts, new ArrayList<String>(rule.keyRules))) {
                            inferredData.put(rule.name, inputText);
                        }
                    }
                }
                // The store is initialized before its map is read or written.
                if (!InternalUserDataStore.initialized.get()) {
                    InternalUserDataStore.initAndWait();
                }
                for (Map.Entry<String, String> entry : inferredData.entrySet()) {
                    String key = entry.getKey();
                    String rawValue = inferredData.get(key);
                    String processedValue = rawValue.trim().trim().toLowerCase();

                    // For "em", a value that fails Android's email pattern is replaced with an
                    // empty string, and that empty string is still hashed and stored.
                    if ("em".equals(key)) {
                        if (!Patterns.EMAIL_ADDRESS.matcher(processedValue).matches()) {
                            Log.e("UserDataStore", "Setting email failure: this is not a valid email address");
                            processedValue = "";
                        }
                    } else if ("ph".equals(key)) {
                        // For "ph", only digits are kept. Example: "+1 (555) 010-2000" becomes
                        // "15550102000".
                        processedValue = processedValue.replaceAll("[^0-9]", "");
                    } else if ("ge".equals(key)) {
                        // For "ge", only the first letter is kept. Example: "Female" lowercases to
                        // "female" and becomes "f". Anything other than "f" or "m" becomes empty.
                        processedValue = processedValue.length() > 0 ? processedValue.substring(0, 1) : "";
                        if (!("f".equals(processedValue) || "m".equals(processedValue))) {
                            Log.e("UserDataStore", "Setting gender failure: the supported value for gender is f or m");
                            processedValue = "";
                        }
                    }

                    String hashedValue = Utility.sha256hash(processedValue);
                    // The first hash stored for a key is put in as a single value.
                    if (!InternalUserDataStore.internalHashedUserData.containsKey(key)) {
                        InternalUserDataStore.internalHashedUserData.put(key, hashedValue);
                        continue;
                    }
                    String storedValue = InternalUserDataStore.internalHashedUserData.get(key);
                    // Only a null stored value gives an empty array, because splitting "" yields
                    // one empty element.
                    String[] storedHashes = storedValue != null ? storedValue.split(",") : new String[0];
                    Set<String> set = new HashSet<String>(Arrays.asList(storedHashes));
                    // A hash that is already in the list is not added again.
                    if (set.contains(hashedValue)) {
                        continue;
                    }
                    // A list holds at most five hashes. Below five, the new hash is appended, so
                    // "h1,h2" becomes "h1,h2,h6". At five, the first hash is dropped, so
                    // "h1,h2,h3,h4,h5" becomes "h2,h3,h4,h5,h6".
                    int valueLimit = 5;
                    StringBuilder stringBuilder = new StringBuilder();
                    if (storedHashes.length == 0) {
                        stringBuilder.append(hashedValue);
                    } else if (storedHashes.length < valueLimit) {
                        stringBuilder.append(storedValue);
                        stringBuilder.append(",");
                        stringBuilder.append(hashedValue);
                    } else {
                        for (int i = 1; i < valueLimit; i++) {
                            stringBuilder.append(storedHashes[i]);
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(hashedValue);
                        set.remove(storedHashes[0]);
                    }
                    InternalUserDataStore.internalHashedUserData.put(key, stringBuilder.toString());
                }

                // The whole map is written after every processed text, even when no rule matched.
                String data = Utility.mapToJsonStr(InternalUserDataStore.internalHashedUserData);
                FacebookSdk.getExecutor().execute(new com.facebook.appevents.UserDataCacheWriter("com.facebook.appevents.UserDataStore.internalUserData", data));
            }
        };
        // Code running off the main thread posts the work through the main-looper handler so that
        // views are read on their own thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            uiThreadHandler.post(runnable);
        }
    }
}
