/*
 * Receives messages from the cloud messaging service and passes them to a background job. When the
 * application's push manager is a GcmManager, the data bundle is copied into an intent that
 * targets the service class the manager supplies. That intent is then queued as JobIntentService
 * work. Otherwise an IllegalStateException is reported.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;

import com.google.android.gms.gcm.GcmListenerService;
import com.meldelix.words2.WFApplication;

public class GcmBroadcastReceiver extends GcmListenerService {

  /**
   * JobIntentService expects the same job id each time work is queued for a given service class.
   */
  private static final int GCM_JOB_ID = 30000;

  @Override
  public void onMessageReceived(String from, Bundle data) {
    PushNotifManager pushNotifManager =
        WFApplication.getInstance().getPushNotifManager();

    if(pushNotifManager instanceof GcmManager) {
      Intent onMsgIntent =
          new Intent(this, ((GcmManager) pushNotifManager).getIntentService());
      onMsgIntent.putExtras(data);

      JobIntentService
          .enqueueWork(
              this,
              ((GcmManager) pushNotifManager).getIntentService(),
              GCM_JOB_ID,
              onMsgIntent);
    } else {
      WFApplication.getInstance().caughtException(new IllegalStateException("Trying to use GCM Receiver without using a Gcm Manager"));
    }
  }

}
