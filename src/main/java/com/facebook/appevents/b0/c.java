package com.facebook.appevents.b0;

import com.facebook.appevents.a0;
import com.facebook.FacebookSdk;
import com.facebook.internal.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class c {
    public String a;
    public List<String> b;
    public String c;
    /**
     * Shared rule list. It is replaced wholesale by a(String) and read through copies; both hold
     * the class lock, so a copy never sees a half-filled list.
     */
    public static List<c> d = new ArrayList<c>();

    public c(String name, List<String> keys, String value) {
        this.a = name;
        this.b = keys;
        this.c = value;
    }

    public static synchronized List<c> a() {
        // Returns a copy, so callers can iterate while the list is cleared and refilled.
        return new ArrayList<c>(d);
    }

    public static void b() {
        if (!a0.b.get()) {
            a0.a();
        }
        // Iterates a copy of a0.d while entries are removed from the live map below.
        HashMap<String, String> storedData = new HashMap<String, String>(a0.d);
        if (storedData.isEmpty()) {
            return;
        }

        Set<String> rulePs = new HashSet<String>();
        for (c mr : d) {
            rulePs.add(mr.a);
        }

        // Stored keys that match no current rule name are removed, and the rest is written back on
        // the executor.
        ArrayList<String> deprecated = new ArrayList<String>();
        for (String key : storedData.keySet()) {
            if (!rulePs.contains(key)) {
                deprecated.add(key);
            }
        }
        if (!deprecated.isEmpty()) {
            if (!a0.b.get()) {
                a0.a();
            }
            for (String key : deprecated) {
                if (a0.d.containsKey(key)) {
                    a0.d.remove(key);
                }
            }
            String data = Utility.mapToJsonStr(a0.d);
            FacebookSdk.getExecutor().execute(new com.facebook.appevents.z("com.facebook.appevents.UserDataStore.internalUserData", data));
        }
    }

    public static synchronized void a(String raw) {
        try {
            // The list is cleared before parsing. Malformed JSON leaves it empty and skips b().
            d.clear();
            JSONObject rulesJson =  new JSONObject(raw);
            a(rulesJson);
            b();
        } catch (JSONException je) {}
    }

    public static void a(JSONObject rulesJson) {
        try {
            Iterator<String> keys = rulesJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!(rulesJson.get(key) instanceof JSONObject)) {
                    continue;
                }
                JSONObject ruleJson = rulesJson.getJSONObject(key);
                // Entries are skipped when they are not objects, lack "k" or "v", or have either
                // empty.
                if (!ruleJson.has("k") || !ruleJson.has("v")) {
                    continue;
                }
                if (ruleJson.getString("k").isEmpty() || ruleJson.getString("v").isEmpty()) {
                    continue;
                }
                // "k" is split on commas, so "email,mail" becomes ["email", "mail"]. A
                // JSONException stops the loop but keeps rules already added.
                c rule = new c(key,
                        Arrays.asList(ruleJson.getString("k").split(",")),
                        ruleJson.getString("v"));
                d.add(rule);
            }
        } catch (JSONException e) {
        }
    }
}
