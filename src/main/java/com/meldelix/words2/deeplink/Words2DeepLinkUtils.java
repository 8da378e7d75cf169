package com.meldelix.words2.deeplink;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class Words2DeepLinkUtils {
    // Log tag for this class
    private static final String logTag = Words2DeepLinkUtils.class.getSimpleName();

    /**
     * True only when an activity declared in this app's own package resolves the intent. A null
     * intent, no matches, or matches only in other packages all give false. Flags of 0 apply no
     * extra filtering to the query.
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }

        // Looks for an activity of this package that can resolve the intent
        try {
            PackageManager packageManager = Words2Application.getInstance().getPackageManager();
            String currentPackageName = Words2Application.getInstance().getPackageName();
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            Iterator app = apps.iterator();

            ResolveInfo resolveInfo;
            do {
                if (!app.hasNext()) {
                    return false;
                }
                resolveInfo = (ResolveInfo) app.next();
            } while (resolveInfo.activityInfo == null || !currentPackageName.equals(resolveInfo.activityInfo.packageName));

            return true;
        } catch (NullPointerException e) {
        }

        return false;
    }

    /**
     * Creates a Bundle from the query parameters of the passed in intent's data URI
     *
     * @param intent - the intent whose data URI needs to be parsed
     * @return Bundle representing query parameters
     */
    public static Bundle createBundleFromIntentParams(@NonNull Intent intent) {
        Bundle bundle = new Bundle();

        Uri uri = intent.getData();
        // For a repeated parameter name, getQueryParameter returns only the first value, so later
        // duplicates are lost.
        for (String parameterName : Utils.getSafeQueryParameterNames(uri)) {
            bundle.putString(parameterName, uri.getQueryParameter(parameterName));
        }

        return bundle;
    }

    /**
     * Creates a Bundle from the JSON objects
     *
     * @param json - the JSON that needs to be parsed
     * @return Bundle representing JSON params
     */
    public static Bundle createBundleFromJsonParams(JSONObject json) {
        Bundle bundle = new Bundle();

        if (json != null) {
            for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                // Every value is stored as a string. Numbers, booleans and nested objects or
                // arrays are kept as their text form.
                bundle.putString(key, json.optString(key));
            }
        }

        return bundle;
    }

    /**
     * Retrieves string value from Bundle and parses it to a long value
     *
     * @param bundle - the bundle to be parsed
     * @param key    - the key to the value to be retrieved
     * @return long representing value of the bundle key; null if either key is invalid or
     * the string value of the bundle cannot be parsed to a long
     */
    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        Long value = null;
        // A missing key, or a value not stored as a String, gives null here and so a null result.
        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                // Values outside the long range throw NumberFormatException and give null.
                // Decimals such as "12.0" give null as well.
                value = Long.parseLong(stringValue);
            } catch (NumberFormatException e) {
                // return null
            }
        }
        return value;
    }

    /**
     * Retrieves string value from Bundle and parses it to an integer value
     *
     * @param bundle - the bundle to be parsed
     * @param key    - the key to the value to be retrieved
     * @return int representing value of the bundle key; null if either key is invalid or
     * the string value of the bundle cannot be parsed to an int
     */
    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        Integer value = null;
        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                // Out-of-range values give null rather than wrapping. For example, "3000000000"
                // exceeds the int maximum of 2147483647.
                value = Integer.parseInt(stringValue);
            } catch (NumberFormatException e) {
                // return null
            }
        }
        return value;
    }

    /**
     * Retrieves the action from the deep link intent path
     *
     * @param intent - the deep link intent
     * @return the deep link action;
     * null if a deep link action cannot be retrieved from the intent's path
     */
    public static MeldelixWFDeepLinkAction getDeepLinkAction(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                List<String> deepLinkPathSegments = data.getPathSegments();
                // Only a path of exactly one segment is accepted. "/CREATE_GAME" gives
                // CREATE_GAME, while "/x/CREATE_GAME" gives null.
                if (deepLinkPathSegments.size() == 1) {
                    String action = deepLinkPathSegments.get(0);
                    try {
                        // valueOf is case-sensitive and matches constant names exactly, so
                        // "/create_game" gives null.
                        return MeldelixWFDeepLinkAction.valueOf(action);
                    } catch (IllegalArgumentException e) {
                        // return null
                    }
                }
            }
        }
        return null;
    }
}
