// Stand-in for SafeDK's notifications switch (not served by any registry): every SDK may notify.
package com.safedk.android.internal.partials;

public class NotificationsBridge {
    public static boolean isNotificationsEnabled(String sdk) {
        return true;
    }
}
