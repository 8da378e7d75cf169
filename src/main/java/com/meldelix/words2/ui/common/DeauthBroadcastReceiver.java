package com.meldelix.words2.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the unauthorized-access broadcast the activity registers for and starts its logout.
 */
final class DeauthBroadcastReceiver extends BroadcastReceiver {
    final Words2UXBaseActivity activity;

    DeauthBroadcastReceiver(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.onUserDeauthorized();
    }
}
