package com.meldelix.wwf3.deeplink.domain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class contains a set of static utility methods for manipulating/working with deep links.
 */

public class Words2DeepLinkUtils {
    private final static String logTag = "Words2DeepLinkUtils";

    /**
     * Determines whether an activity of this app can handle the intent.
     * @param intent the intent to check
     * @return true if handled internally.
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }
        boolean validIntent = false;
        try {
            PackageManager packageManager = Words2Application.getInstance().getPackageManager();
            String packageName = Words2Application.getInstance().getPackageName();
            //Get list of all possible activities who could be able to handle this intent
            List<ResolveInfo> possibleActivities = packageManager.queryIntentActivities(intent, 0);

            // Flags 0 applies no extra filter to the query. One matching activity from this
            // package is enough, and activities from other packages are ignored.
            for (ResolveInfo resolveInfo : possibleActivities) {
                if (resolveInfo.activityInfo != null && packageName.equals(resolveInfo.activityInfo.packageName)) {
                    validIntent = true;
                    break;
                }
            }
        } catch (NullPointerException e) {
            // Application or package information unavailable
        }


        // False for a null intent, for no matching activity in this package, or when the
        // application instance or its package info is missing.
        return validIntent;
    }


    /**
     * The intent must be non-null. Query parameters are written after the extras, so a query
     * parameter replaces an extra with the same key. getQueryParameter keeps only the first value
     * of a repeated name.
     */
    public static Bundle createBundleFromIntentParams(Intent intent) {
        Bundle deepLinkBundle = new Bundle();

        Bundle intentBundle = intent.getExtras();
        if (intentBundle != null) {
            deepLinkBundle.putAll(intentBundle);
        }

        // We need to explicitly get the parameters from the deep link.
        Uri deepLinkUri = intent.getData();
        for (String param : Utils.getSafeQueryParameterNames(deepLinkUri)) {
            String value = deepLinkUri.getQueryParameter(param);
            deepLinkBundle.putString(param, value);
        }
        return deepLinkBundle;
    }


    public static Bundle createBundleFromJsonParams(JSONObject jsonParams) {
        Bundle deepLinkBundle = new Bundle();

        //jsonParams may be null, in which case the bundle stays empty.
        if (jsonParams != null) {
            for (Iterator<String> it = jsonParams.keys(); it.hasNext(); ) {
                String key = it.next();
                // Every value becomes a string: 5 is stored as "5", and a nested object is stored
                // as its JSON text.
                deepLinkBundle.putString(key, jsonParams.optString(key));
            }
        }
        return deepLinkBundle;
    }

    /**
     * The bundle must be non-null. A value JSONObject.wrap cannot convert comes back null. put
     * with a null value leaves the key out, so such keys are dropped silently.
     */
    public static JSONObject createJSONObjectFromBundle(Bundle bundle) {
        JSONObject jsonParams = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                jsonParams.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException e) {
            }
        }
        return jsonParams;
    }


    /**
     * Returns null when the key is missing, when its value is not a String (getString returns null
     * for those), or when the text is not a whole number in long range. For example, "42" gives 42
     * and "4.2" gives null.
     */
    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        String value = bundle.getString(key);
        Long resultValue = null;
        if (value != null) {
            try {
                resultValue = Long.parseLong(value);
            } catch (NumberFormatException e) {
            }
        }
        return resultValue;
    }

    /**
     * Same rules as for long but with int range, so "3000000000" overflows and gives null.
     */
    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        String value = bundle.getString(key);
        Integer resultValue = null;
        if (value != null) {
            try {
                resultValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
            }
        }
        return resultValue;
    }

    /**
     * Null or empty is false. "wwf2_pn_deeplink" must match exactly, while any category beginning
     * with "clubs", such as "clubs_invite", matches.
     */
    public static boolean isDeepLinkCategory(String category) {
        return (!TextUtils.isEmpty(category) &&
                (category.equals("wwf2_pn_deeplink") || category.startsWith("clubs")));
    }
}
