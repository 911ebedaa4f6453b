/*
 * Keeps the named rules parsed from a JSON object and drops stored hashed user data whose keys no
 * rule names. updateRules holds the class lock while it clears the shared list, fills it through
 * constructRules and calls removeUnusedRules. removeUnusedRules compares rule names with the keys
 * in InternalUserDataStore.internalHashedUserData, removes the rest, and queues a
 * UserDataCacheWriter with the remaining map as JSON. getRules gives callers a copy taken under
 * the same lock.
 */
package com.facebook.appevents.b0;

import com.facebook.appevents.InternalUserDataStore;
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

public final class MetadataRule {
    /**
     * The rule's JSON key, which is also the key that matched user data is stored under.
     */
    public String name;
    /**
     * The pieces of the rule's "k" string split on commas; valRule holds its "v" string unchanged.
     */
    public List<String> keyRules;
    public String valRule;
    /**
     * Shared rule list. It is replaced wholesale by updateRules and read through copies; both hold
     * the class lock, so a copy never sees a half-filled list.
     */
    public static List<MetadataRule> rules = new ArrayList<MetadataRule>();

    public MetadataRule(String name, List<String> keys, String value) {
        this.name = name;
        this.keyRules = keys;
        this.valRule = value;
    }

    public static synchronized List<MetadataRule> getRules() {
        return new ArrayList<MetadataRule>(rules);
    }

    /**
     * Reads rules without taking the lock itself. In the shown code its only caller is
     * updateRules, which holds the class lock.
     */
    public static void removeUnusedRules() {
        if (!InternalUserDataStore.initialized.get()) {
            InternalUserDataStore.initAndWait();
        }
        // Iterates a copy of InternalUserDataStore.internalHashedUserData while entries are removed
        // from the live map below.
        HashMap<String, String> storedData = new HashMap<String, String>(InternalUserDataStore.internalHashedUserData);
        // If the store is empty, the method returns before it removes or writes anything.
        if (storedData.isEmpty()) {
            return;
        }

        Set<String> ruleNames = new HashSet<String>();
        // Example: with rules named "em" and "ph" and stored keys "em" and "ge", only "ge" goes
        // into deprecated and is removed below.
        for (MetadataRule rule : rules) {
            ruleNames.add(rule.name);
        }

        ArrayList<String> deprecated = new ArrayList<String>();
        for (String key : storedData.keySet()) {
            if (!ruleNames.contains(key)) {
                deprecated.add(key);
            }
        }
        if (!deprecated.isEmpty()) {
            // Initialization is checked again before the live map is changed.
            if (!InternalUserDataStore.initialized.get()) {
                InternalUserDataStore.initAndWait();
            }
            for (String key : deprecated) {
                if (InternalUserDataStore.internalHashedUserData.containsKey(key)) {
                    InternalUserDataStore.internalHashedUserData.remove(key);
                }
            }
            // The whole remaining map is serialized and written on the SDK executor, and only when
            // at least one key was removed.
            String data = Utility.mapToJsonStr(InternalUserDataStore.internalHashedUserData);
            FacebookSdk.getExecutor().execute(new com.facebook.appevents.UserDataCacheWriter("com.facebook.appevents.UserDataStore.internalUserData", data));
        }
    }

    public static synchronized void updateRules(String raw) {
        try {
            // The list is cleared before parsing. Malformed JSON leaves it empty and skips
            // removeUnusedRules().
            rules.clear();
            JSONObject rulesJson =  new JSONObject(raw);
            constructRules(rulesJson);
            removeUnusedRules();
        } catch (JSONException je) {}
    }

    /**
     * Skips any entry that is not a JSON object, lacks "k" or "v", or has either one empty. A
     * JSONException stops the loop and keeps the rules added so far. Example:
     * {"em":{"k":"email,e-mail","v":"x"}} gives rule "em" with keyRules ["email","e-mail"].
     */
    public static void constructRules(JSONObject rulesJson) {
        try {
            Iterator<String> keys = rulesJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!(rulesJson.get(key) instanceof JSONObject)) {
                    continue;
                }
                JSONObject ruleJson = rulesJson.getJSONObject(key);
                if (!ruleJson.has("k") || !ruleJson.has("v")) {
                    continue;
                }
                if (ruleJson.getString("k").isEmpty() || ruleJson.getString("v").isEmpty()) {
                    continue;
                }
                MetadataRule rule = new MetadataRule(key,
                        Arrays.asList(ruleJson.getString("k").split(",")),
                        ruleJson.getString("v"));
                rules.add(rule);
            }
        } catch (JSONException e) {
        }
    }
}
