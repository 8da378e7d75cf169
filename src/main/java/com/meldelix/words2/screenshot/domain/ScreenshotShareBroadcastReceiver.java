package com.meldelix.words2.screenshot.domain;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;

/**
 * Receives the target the user picked in a share chooser and reports it on the event bus: the
 * package name for screenshot sharing, the activity class name for other sharing.
 */
public class ScreenshotShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen == null) {
            return;
        }
        EventBus eventBus = EventBus.getInstance();
        eventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.SCREENSHOT_SHARE_TARGET_SELECTED, chosen.getPackageName()));
        eventBus.dispatchEvent(new ParametizedEvent<String>(Event.Type.SHARE_DIALOG_ITEM_SELECTED, chosen.getClassName()));
    }
}
