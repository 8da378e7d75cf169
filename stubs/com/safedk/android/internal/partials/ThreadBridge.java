// Stand-in for SafeDK's thread reporting (not served by any registry): reports nothing.
package com.safedk.android.internal.partials;

public class ThreadBridge {
    public static void sendThreadReport(String sdk) {
    }
}
