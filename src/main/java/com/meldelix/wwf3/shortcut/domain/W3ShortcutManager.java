/*
 * Builds one pinned shortcut from the package's own launch intent, label and icon, and hands it to
 * ShortcutManagerCompat as a pin request.
 */
package com.meldelix.wwf3.shortcut.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import com.meldelix.words2.shortcut.W2ShortcutManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Puts a shortcut that opens the game on the home screen, where the launcher can take pinned
 * shortcuts; elsewhere it does nothing.
 */
@Singleton
public class W3ShortcutManager extends W2ShortcutManager {
    static final String SHORTCUT_ID = "words3_launch";

    @Inject
    public W3ShortcutManager() {
    }

    @Override
    public void createShortcut(Context context) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            return;
        }
        // Null when the package declares no launcher activity; with no intent there is nothing for
        // the shortcut to start.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return;
        }
        // A shortcut intent must carry an action, so ACTION_MAIN is set explicitly.
        launchIntent.setAction(Intent.ACTION_MAIN);
        ApplicationInfo appInfo = context.getApplicationInfo();
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
                .setShortLabel(context.getPackageManager().getApplicationLabel(appInfo))
                .setIcon(IconCompat.createWithResource(context, appInfo.icon))
                .setIntent(launchIntent)
                .build();
        // With a null callback, the app is never told whether the pin was accepted; the request
        // only asks the launcher.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
