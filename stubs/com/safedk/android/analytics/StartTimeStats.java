// Stand-in for SafeDK's start-time statistics (not served by any registry): measures nothing.
package com.safedk.android.analytics;

public class StartTimeStats {
    private static final StartTimeStats INSTANCE = new StartTimeStats();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdk, String method) {
    }

    public void stopMeasure(String method) {
    }
}
