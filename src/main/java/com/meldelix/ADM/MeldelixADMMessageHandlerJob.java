/*
 * Receives ADM callbacks on the job-based path and passes them to MeldelixADMManager. A message
 * whose extras bundle has content starts the notification service, and registration results go to
 * Unity through the same manager. Unregistration does nothing.
 */
package com.meldelix.ADM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;

/**
 * The job-based handler newer ADM libraries use, with the same handling as MeldelixADMIntentService.
 */
public class MeldelixADMMessageHandlerJob extends ADMMessageHandlerJobBase {
   @Override
   protected void onMessage(Context context, Intent intent) {
      Bundle extras = intent.getExtras();
      // A message with no extras or an empty bundle has nothing to show, so no service is started
      // for it.
      if (extras != null && !extras.isEmpty()) {
         MeldelixADMManager.showPushnotification(extras, context, context.getApplicationContext());
      }
   }

   @Override
   protected void onRegistrationError(Context context, String error) {
      MeldelixADMManager.sendRegistrationError(error);
   }

   @Override
   protected void onRegistered(Context context, String registrationId) {
      MeldelixADMManager.sendRegistrationId(registrationId);
   }

   @Override
   protected void onUnregistered(Context context, String registrationId) {
   }
}
