// Stands in for Prebid Mobile's PrebidMobile: the SDK's global settings.
package org.prebid.mobile;

import android.content.Context;

public class PrebidMobile {
    private static boolean sShareGeoLocation;
    private static Host sPrebidServerHost;
    private static String sPrebidServerAccountId;
    private static String sStoredAuctionResponse;
    private static Context sApplicationContext;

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

    public static void setStoredAuctionResponse(String storedAuctionResponse) {
        sStoredAuctionResponse = storedAuctionResponse;
    }

    public static void setApplicationContext(Context context) {
        sApplicationContext = context;
    }
}
