/*
 * Caches a cross-promotion mapping of game ids to package names in one private SharedPreferences
 * file, and reports which of those games are installed on the device. checkConfigWithToken fetches
 * a fresh mapping only when the full SDK class is absent and the stored timestamp is at least a
 * day old. The fetch runs an asynchronous SelectAdsCall for a single ad slot, reads the
 * launchMappings object from the payload, and rewrites the prefs file with that object and the
 * current time. getXPromoInstalledGames reads the stored JSON back and filters it against the
 * package manager's installed apps.
 */
package com.meldelix.sdk.mobileads.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.meldelix.sdk.mobileads.adengine.SelectAdsCall;
import com.meldelix.sdk.mobileads.adengine.SelectAdsResult;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.service.ApiToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {
    public static final String XPROMO_CONFIG_AD_SLOT = "ZAP_MAD_XPROMO_CONFIGURATION";
    public static final String XPROMO_CONFIG_GAMES_KEY = "launchMappings";
    public static final String XPROMO_CONFIG_LAST_UPDATE = "xPromoMappingsLastUpdate";
    public static final String XPROMO_GAMES_TO_CHECK_KEY = "xPromoMeldelixAppIds";


    static final String LOG_TAG = "ConfigHelper";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms. This fits in int arithmetic (the limit is
     * 2,147,483,647) before it widens to long.
     */
    public static final long refreshInterval = 1000 * 60 * 60 * 24; // 24 hours
    public static final String CONFIG_SHARED_PREFS = "ConfigHelperPrefs";

    /**
     * Both guards return without fetching. The fetch itself is asynchronous, so this method
     * returns before any new mapping is stored.
     */
    public static void checkConfigWithToken(final Context context, final ApiToken apiToken, int connectionTimeout) {

        if (!isZAPCoreStandalone(context)) {
            return;
        }

        if (!shouldRefreshConfig(context)) {
            return;
        }

        fetchConfigWithToken(context, apiToken, connectionTimeout);
    }

    public static List<Long> getXPromoInstalledGames(Context context) {
        List<Long> installedGameList = new ArrayList<>();
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS,
                Context.MODE_PRIVATE);
        // The "{}" default makes a first run, before any fetch has stored data, parse to an empty
        // object and return an empty list.
        String xPromoGames = prefs.getString(XPROMO_GAMES_TO_CHECK_KEY, "{}");
        try {
            JSONObject jsonObject = new JSONObject(xPromoGames);
            installedGameList.addAll(getInstalledXPromoGames(context, jsonObject));
        } catch (JSONException je) {
            Log.e(LOG_TAG, "Unable to create JSON from stored XPromo Games", je);
        }
        return installedGameList;
    }

    /**
     * A missing timestamp reads as 0 and forces a refresh. Example: stored at T and checked at T +
     * 86,400,000 gives exactly 24 hours, which passes because the test is >=. If the clock moves
     * back before T, the difference is negative and no refresh happens.
     */
    private static boolean shouldRefreshConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS,
                Context.MODE_PRIVATE);
        long lastUpdateTime = prefs.getLong(XPROMO_CONFIG_LAST_UPDATE, 0);

        if (lastUpdateTime == 0) {
            return true;
        }

        long now = System.currentTimeMillis();
        return now - lastUpdateTime >= refreshInterval;
    }

    private static void fetchConfigWithToken(final Context context, final ApiToken apiToken,
            int connectionTimeout) {
        List<String> requestedAdSlotList = new ArrayList<String>();
        requestedAdSlotList.add(XPROMO_CONFIG_AD_SLOT);

        SelectAdsCall call = new SelectAdsCall(context, requestedAdSlotList,
                connectionTimeout);
        call.setToken(apiToken);
        call.execute(new CompletionBlock<SelectAdsResult>() {
            @Override
            public void onComplete(final SelectAdsResult lineItemResult) {
                // Any missing link (slot, ad, content or payload) returns without writing. The
                // timestamp stays unchanged, so the next check tries again.
                AdSlotResult slotResult = lineItemResult.getAds().get(XPROMO_CONFIG_AD_SLOT);
                if ((slotResult == null) || (slotResult.ad == null) ||
                        (slotResult.ad.getFirstAdContent() == null) ||
                        (slotResult.ad.getFirstAdContent().getPayload() == null)) {
                    return;
                }

                LineItem response = slotResult.ad;
                try {
                    JSONObject payloadJSON = new JSONObject(response.getFirstAdContent().getPayload());
                    // A payload without launchMappings also leaves the stored data and timestamp
                    // untouched.
                    if (!payloadJSON.has(XPROMO_CONFIG_GAMES_KEY)) {
                        return;
                    }
                    JSONObject mappings = payloadJSON.optJSONObject(XPROMO_CONFIG_GAMES_KEY);
                    SharedPreferences prefs = context.getSharedPreferences(CONFIG_SHARED_PREFS,
                            Context.MODE_PRIVATE);

                    //Save off the serialized Promo Game mappings and the last update time
                    //for the next start

                    long now = System.currentTimeMillis();
                    synchronized (this) {
                        SharedPreferences.Editor editor = prefs.edit();
                        // clear() wipes every key in this prefs file before the two new values are
                        // written. Anything else stored under CONFIG_SHARED_PREFS would be lost.
                        editor.clear();
                        editor.putString(XPROMO_GAMES_TO_CHECK_KEY, mappings.toString());
                        editor.putLong(XPROMO_CONFIG_LAST_UPDATE, now);
                        // commit() writes synchronously on the callback's thread before the block
                        // exits.
                        editor.commit();
                    }
                } catch (JSONException je) {
                    Log.e(LOG_TAG, "Unable to create JSON from config payload", je);
                }
            }
        });
    }

    /**
     * The class is looked up with initialize=false, so its static initializers do not run. Only
     * ClassNotFoundException counts as "standalone".
     */
    public static boolean isZAPCoreStandalone(Context context) {
        // The full SDK contains DefaultAdConfiguration; if it can't be found, only the core is present
        try {
            Class.forName("com.meldelix.sdk.mobileads.DefaultAdConfiguration", false,
                    context.getClassLoader());
        } catch (ClassNotFoundException je) {
            return true;
        }
        return false;
    }

    /**
     * Expects decimal game-id strings as keys and package names as values, and inverts them to
     * package → id. Example: {"123":"com.example.game"} returns [123] if that package is
     * installed. If two ids share a package, the later one iterated overwrites the earlier. A
     * non-numeric key throws inside the loop; entries read before it are kept and the rest are
     * skipped.
     */
    public static List<Long> getInstalledXPromoGames(Context context, JSONObject xPromoGames) {
        if (xPromoGames == null) {
            return new ArrayList<Long>();
        }
        Map<String, Long> packageToGameIdMap = new HashMap<>();
        try {
            Iterator<String> iterator = xPromoGames.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                String packageName = xPromoGames.getString(key);
                packageToGameIdMap.put(packageName, Long.valueOf(key));
            }
        } catch (Exception je) {
            Log.e(LOG_TAG, "Unable to create mappings. ", je);
        }

        if (packageToGameIdMap.isEmpty()) {
            return new ArrayList<Long>();
        }

        // The result follows the package manager's order, not the JSON order.
        List<String> installedPackages = getInstalledApplications(context, packageToGameIdMap.keySet());
        if (installedPackages.isEmpty()) {
            return new ArrayList<Long>();
        }
        List<Long> gameIDsToCheck = new ArrayList<Long>();
        for (String package_ : installedPackages) {
            gameIDsToCheck.add(packageToGameIdMap.get(package_));
        }
        return gameIDsToCheck;
    }

    public static List<String> getInstalledApplications(Context context, Set<String> packageNames) {
        List<String> packageList = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            List<ApplicationInfo> packages = packageManager.getInstalledApplications(0);

            for (ApplicationInfo packageInfo : packages) {
                // FLAG_SYSTEM is bit 0, so the masked value equals 1 exactly for system apps, and
                // those are skipped even when they are listed in the mapping.
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1 ||
                        !packageNames.contains(packageInfo.packageName)) {
                    continue;
                }

                packageList.add(packageInfo.packageName);

            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Unable to retrieve installed applications.");
            Log.e(e.getClass().getName(), e.getMessage());
        }

        return packageList;
    }
}
