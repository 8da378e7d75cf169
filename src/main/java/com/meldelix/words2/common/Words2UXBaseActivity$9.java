/*
 * Thread that starts the logout sequence. It unregisters push notifications, then writes an empty
 * user-data map through the user center in background thread mode, and Words2UXBaseActivity$10
 * continues the chain from the result.
 */
package com.meldelix.words2.common;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.remoteservice.ThreadMode;

import java.util.HashMap;

final class Words2UXBaseActivity$9 extends Thread {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$9(Words2UXBaseActivity activity, String name) {
        super(name);
        this.activity = activity;
    }

    @Override
    public final void run() {
        Words2Application.getInstance().getPushNotifManager().unregister();
        Words2Application.getInstance().getUserCenter().setUserData(new HashMap<>(),
                new Words2UXBaseActivity$10(activity), ThreadMode.BACKGROUND);
    }
}
