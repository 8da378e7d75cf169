/*
 * Records a notification dismissal by sending a tracking event marked "dismissed", with the
 * opponent id and "ztrack_key" taken from the broadcast's extras.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words2.W2ComponentProvider;

public class NotificationDismissedBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras == null) {
      return;
    }

    // Bundle.getLong returns 0 when the key is absent, so it is sent as "0".
    long opponentId = extras.getLong("OPPONENT_ID");

    // Push ztrack here
    W2ComponentProvider.get().provideWords2ZTrackHelper().pushNotificationMessageClickedUid("notif", "ok", extras.getString("ztrack_key"), null, null, "dismissed", null, String.valueOf(opponentId), false);
  }
}
