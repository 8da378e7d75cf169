/*
 * Broadcast receiver that ends the tracking session on any broadcast it gets, ignoring the
 * intent's contents and asking the shared component provider for the tracking manager.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;

public class ZTrackSessionEndReceiver extends BroadcastReceiver {

  private static final String TAG = "ZTrackSessionEndReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    W2ComponentProvider.get().provideZTrackManager().onSessionEnd();
  }
}
