// Stands in for react-native-push-notification's badge helper (npm ships it as source only): sets the launcher badge
// through ShortcutBadger.
package com.dieam.reactnativepushnotification.helpers;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

public class ApplicationBadgeHelper {
    public static final ApplicationBadgeHelper INSTANCE = new ApplicationBadgeHelper();

    public void setApplicationIconBadgeNumber(Context context, int number) {
        ShortcutBadger.applyCount(context.getApplicationContext(), number);
    }
}
