/*
 * Checks a mediation request before an interstitial is created, then returns a result that holds
 * either the ad slot name or an error message. The checks run in a fixed order and the first
 * failure wins: the ads manager must be started, the context must be an Activity, and the server
 * parameter must be present. It must also parse as JSON and hold a non-blank adSlotName. The
 * parsed JSON lives in a static field shared by all calls. The clientData bundle is not read.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixDFPCustomEventInitializer
{
    private static final String LOG_TAG = MeldelixDFPCustomEventInitializer.class.getSimpleName();
    
    static final String SERVER_EXTRAS_KEY_AD_SLOT_NAME = "adSlotName";
    static final String SERVER_EXTRAS_KEY_CLIENT_ID = "clientID";
    static final String SERVER_EXTRAS_KEY_APP_ID = "appID";

    /**
     * Replaced only when a parse succeeds, so after a parse error it still holds the JSON from an
     * earlier call.
     */
    private static JSONObject serverExtras;

    static MeldelixDFPCustomEventInitializerResult initialize(Context context, String serverParameters, Bundle clientData)
    {
        if (!MeldelixAdsManager.wasStarted()) {
            return MeldelixDFPCustomEventInitializerResult.error("MeldelixAdsManager was not started");

        } else if (!(context instanceof Activity)) {
            return MeldelixDFPCustomEventInitializerResult.error(
                    "Request cannot cast context to Activity");

        } else if (serverParameters == null) {
            return MeldelixDFPCustomEventInitializerResult.error(
                    "Request requires an ad slot name in the server parameter");

        } else {
            // The server parameter is a JSON object that carries the ad slot name.
            String adSlotName;
            try {
                // Any non-JSON text, for example a bare slot name, ends here with an error result.
                serverExtras = new JSONObject(serverParameters);

            } catch (JSONException e) {
                Log.e(LOG_TAG, "Error parsing JSON", e);
                return MeldelixDFPCustomEventInitializerResult.error("Error parsing JSON. ServerParameters="+serverParameters);
            }

            try {
                // getString throws when the key is missing, which is handled below.
                // {"adSlotName":""} passes this call and is then rejected by the blank check.
                adSlotName = serverExtras.getString(SERVER_EXTRAS_KEY_AD_SLOT_NAME);
                if (adSlotName == null || adSlotName.equals("")) {
                    return MeldelixDFPCustomEventInitializerResult.error("[error] ad slot name is blank.");
                }

            } catch (JSONException e) {
                Log.e(LOG_TAG, "Missing adSlotName in server data", e);
                // The message includes the whole parsed object so the log shows which keys the
                // server did send.
                return MeldelixDFPCustomEventInitializerResult.error("[ERROR] load requires adSlotName in the server data to start the ads manager." +
                        " serverExtras="+serverExtras);
            }

            return MeldelixDFPCustomEventInitializerResult.success(adSlotName);
        }
    }
}
