/*
 * Converts deep-link intent data into Bundles and JSON, and reads numeric strings out of Bundles
 * without throwing. createBundleFromIntentParams merges an intent's extras with its URI query
 * parameters, getting both through getIntentExtras and getIntentData, which guard against a null
 * intent. isIntentHandledByUs asks the package manager whether any activity of this app can
 * resolve an intent. All members are static, and the only shared state is the class-name tag.
 */
package com.meldelix.words2.deeplink.domain;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Words2DeepLinkUtils {

    /**
     * Stays null unless the static block finds the com.adjust SDK enabled, because
     * initStaticFields is called only there.
     */
    private static String className = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/deeplink/domain/Words2DeepLinkUtils;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/deeplink/domain/Words2DeepLinkUtils;-><clinit>()V");
            initStaticFields();
            instance.stopMeasure("Lcom/meldelix/words2/deeplink/domain/Words2DeepLinkUtils;-><clinit>()V");
        }
    }

    static void initStaticFields() {
        className = Words2DeepLinkUtils.class.getSimpleName();
    }

    /**
     * Returns true as soon as any activity found by queryIntentActivities with no flags belongs to
     * this app's package. A null intent, no match, or any NullPointerException during the lookup
     * all give false.
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }

        try {
            PackageManager pm = Words2Application.getInstance().getPackageManager();
            String packName = Words2Application.getInstance().getPackageName();
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo ri : infos) {
                if (ri.activityInfo != null && packName.equals(ri.activityInfo.packageName)) {
                    return true;
                }
            }
        } catch (NullPointerException npe) {
        }
        return false;
    }

    /**
     * Extras are copied first and query parameters afterwards, so a query parameter overwrites an
     * extra with the same key: an extra id="5" plus data ?id=7 yields id="7". Query values are
     * always stored as strings.
     */
    public static Bundle createBundleFromIntentParams(Intent intent) {
        Bundle commonParams = new Bundle();

        // Populate our common params with data from the Bundle attached to the Intent, if it exists
        Bundle bundle = getIntentExtras(intent);
        if (bundle != null) {
            commonParams.putAll(bundle);
        }

        // Populate our common params with data from URL query parameters
        Uri uri = getIntentData(intent);
        for (String paramName : Utils.getSafeQueryParameterNames(uri)) {
            String paramValue = uri.getQueryParameter(paramName);
            commonParams.putString(paramName, paramValue);
        }

        return commonParams;
    }

    /**
     * Every value is flattened to text by optString, so the number 3 becomes "3" and a nested
     * object becomes its JSON text. A null params gives an empty Bundle.
     */
    public static Bundle createBundleFromJsonParams(JSONObject params) {
        Bundle commonParams = new Bundle();
        if (params != null) {
            Iterator<String> iter = params.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                commonParams.putString(key, params.optString(key));
            }
        }
        return commonParams;
    }

    /**
     * Each value passes through JSONObject.wrap, so arrays, collections and maps become JSON
     * arrays and objects. A JSONException on one key, such as a NaN double, drops only that key
     * and the loop goes on.
     */
    public static JSONObject createJSONObjectFromBundle(Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            try {
                Object value = bundle.get(key);
                json.put(key, JSONObject.wrap(value));
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    /**
     * Returns null when the key is absent, holds a non-string value, or the text does not parse as
     * a long: "42" gives 42, while "4.2" and "abc" give null.
     */
    public static Long getSafeStringAsLong(Bundle bundle, String key) {
        Long longValue = null;
        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                longValue = Long.parseLong(stringValue);
            } catch (NumberFormatException error) {
            }
        }
        return longValue;
    }

    /**
     * Same contract as getSafeStringAsLong but for int, so text outside the int range also yields
     * null: "3000000000" gives null here, though it parses as a long.
     */
    public static Integer getSafeStringAsInteger(Bundle bundle, String key) {
        Integer intValue = null;
        String stringValue = bundle.getString(key);
        if (stringValue != null) {
            try {
                intValue = Integer.parseInt(stringValue);
            } catch (NumberFormatException error) {
            }
        }
        return intValue;
    }

    /**
     * A null intent is answered by DexBridge.generateEmptyObject for the Uri type rather than by
     * calling getData on null.
     */
    public static Uri getIntentData(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getData()Landroid/net/Uri;");
        if (intent == null) {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        return intent.getData();
    }

    /**
     * A null intent is answered by DexBridge.generateEmptyObject for the Bundle type rather than
     * by calling getExtras on null.
     */
    public static Bundle getIntentExtras(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }
}
