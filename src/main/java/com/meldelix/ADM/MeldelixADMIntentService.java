/*
 * Receives Amazon Device Messaging callbacks and forwards them to MeldelixADMManager: new
 * registration IDs and registration errors are passed on, and incoming message extras are turned
 * into a push notification. The nested broadcast receiver names this service as the message
 * handler. When the job-based ADM handler class is on the classpath, it also registers
 * MeldelixADMMessageHandlerJob with job ID 666.
 */
package com.meldelix.ADM;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.amazon.device.messaging.ADMMessageReceiver;

import java.util.Arrays;

public class MeldelixADMIntentService extends ADMMessageHandlerBase {
   private static final String TAG = "MeldelixADMIntentService";

   public MeldelixADMIntentService() {
      super(MeldelixADMIntentService.class.getName());
   }

   public void onCreate() {
      super.onCreate();
   }

   protected void onRegistered(String newRegistrationId) {
      Log.d("MeldelixADMIntentService", "onRegistered received RegistrationId: " + newRegistrationId);
      MeldelixADMManager.sendRegistrationId(newRegistrationId);
   }

   protected void onMessage(Intent intent) {
      Log.i("MeldelixADMIntentService", "onMessage received a message");
      Bundle extras = intent.getExtras();
      Log.v("MeldelixADMIntentService", "Bundle keys " + Arrays.toString(extras.keySet().toArray()));
      // Only a non-empty extras bundle produces a notification; an empty one is logged and
      // dropped.
      if (!extras.isEmpty()) {
         Log.i("MeldelixADMIntentService", "Received: " + extras.toString());
         MeldelixADMManager.showPushnotification(extras, this, this.getApplicationContext());
      }

   }

   protected void onRegistrationError(String error) {
      Log.d("MeldelixADMIntentService", "onRegistrationError :" + error);
      MeldelixADMManager.sendRegistrationError(error);
   }

   protected void onUnregistered(String oldRegistrationId) {
      // Unregistration is only logged, so MeldelixADMManager keeps no record that the old ID is
      // gone.
      Log.d("MeldelixADMIntentService", "ADM onUnregistered :" + oldRegistrationId);
   }

   public static class MeldelixADMBroadcastReceiver extends ADMMessageReceiver {
      public MeldelixADMBroadcastReceiver() {
         super(MeldelixADMIntentService.class);
         Log.d("MeldelixADMIntentService", "MeldelixADMBroadcastReceiver called");

         try {
            // Class.forName throws ClassNotFoundException when the newer ADM library is absent,
            // which skips the job registration and leaves this service as the only handler.
            Class.forName("com.amazon.device.messaging.ADMMessageHandlerJobBase");
            Log.d("MeldelixADMIntentService", "ADMLatest available, registering MessageHandlerJob");
            this.registerJobServiceClass(MeldelixADMMessageHandlerJob.class, 666);
         } catch (ClassNotFoundException e) {
            Log.d("MeldelixADMIntentService", "ADMLatest not available, using legacy MessageHandler");
         }

      }
   }
}
