// Stands in for Prebid Mobile's PrebidMobile: the SDK's global settings.
package org.prebid.mobile;

import android.content.Context;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/**
 * Global SDK settings held in static fields; nothing in these stubs reads the geolocation flag,
 * stored auction response or application context back.
 */
public class PrebidMobile {
    private static boolean sShareGeoLocation;
    private static Host sPrebidServerHost;
    private static String sPrebidServerAccountId;
    private static String sStoredAuctionResponse;
    private static Context sApplicationContext;
    private static boolean sPbsDebug;

    public static void setShareGeoLocation(boolean share) {
        sShareGeoLocation = share;
    }

    public static void setPrebidServerHost(Host host) {
        sPrebidServerHost = host;
    }

    public static Host getPrebidServerHost() {
        return sPrebidServerHost;
    }

    public static void setPrebidServerAccountId(String accountId) {
        sPrebidServerAccountId = accountId;
    }

    public static String getPrebidServerAccountId() {
        return sPrebidServerAccountId;
    }

    public static void setPbsDebug(boolean pbsDebug) {
        sPbsDebug = pbsDebug;
    }

    public static boolean getPbsDebug() {
        return sPbsDebug;
    }

    /** Starts the SDK against the server; the server's status cannot be checked from this client. */
    public static void initializeSdk(Context context, String serverUrl, SdkInitializationListener listener) {
        sApplicationContext = context;
        Host.createCustomHost(serverUrl);
        sPrebidServerHost = Host.CUSTOM;
        // Calls the listener synchronously and always with a warning, where Prebid Mobile reports
        // the outcome of its asynchronous server check later.
        listener.onInitializationComplete(InitializationStatus.SERVER_STATUS_WARNING);
    }

    public static void setStoredAuctionResponse(String storedAuctionResponse) {
        sStoredAuctionResponse = storedAuctionResponse;
    }

    public static void setApplicationContext(Context context) {
        sApplicationContext = context;
    }
}
