package com.facebook.appevents.b0;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches typed-in values and the texts around a field against the rules in MetadataRule.
 */
public final class MetadataMatcher {
    public static boolean matchValue(String text, String regex) {
        return text.matches(regex);
    }

    /**
     * True when any indicator contains any of the keys.
     */
    public static boolean matchIndicator(List<String> indicators, List<String> keys) {
        for (String indicator : indicators) {
            for (String key : keys) {
                if (indicator.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The lower-cased texts under 100 characters of the text views in view, leaving out fields.
     */
    public static List<String> getTextIndicators(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof EditText) {
            return texts;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty() && text.length() < 100) {
                texts.add(text.toLowerCase());
            }
            return texts;
        }
        for (View child : ViewHierarchy.getChildrenOfView(view)) {
            texts.addAll(getTextIndicators(child));
        }
        return texts;
    }
}
