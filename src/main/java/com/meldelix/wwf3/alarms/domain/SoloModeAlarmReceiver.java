/*
 * Passes every broadcast it receives, with its intent unchanged, to the game alarm manager's
 * offline-game alarm handler; the receiver itself reads no extras and keeps no state.
 */
package com.meldelix.wwf3.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;

public class SoloModeAlarmReceiver extends BroadcastReceiver
{
  public static final String LOG_TAG = "SoloModeAlarmReceiver";
  public static final String OFFLINE_MODE = "offline_mode";

  @Override
  public void onReceive(Context context, Intent intent)
  {
    W2ComponentProvider.get().provideGameAlarmManager().onAlarmForOfflineGame(intent);
  }
}
