package com.meldelix.ADM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.meldelix.MeldelixLocalNotification.NotificationService;
import com.unity3d.player.UnityPlayer;

/**
 * Hands Amazon Device Messaging events to Unity and shows received pushes through the notification service.
 */
public class MeldelixADMManager {
   public static final String GAME_OBJECT = "MeldelixUnityCallbacks";

   public static void sendRegistrationId(String registrationId) {
      UnityPlayer.UnitySendMessage(GAME_OBJECT, "ADMRegistrationIdReceived", registrationId);
   }

   public static void sendRegistrationError(String error) {
      UnityPlayer.UnitySendMessage(GAME_OBJECT, "ADMRegistrationFailed", error);
   }

   public static void showPushnotification(Bundle extras, Context serviceContext, Context applicationContext) {
      Intent intent = new Intent(applicationContext, NotificationService.class);
      intent.putExtras(extras);
      // Android 8+ refuses startService while the app is in the background; a foreground start is
      // allowed, and NotificationService.onCreate enters the foreground at once.
      ContextCompat.startForegroundService(serviceContext, intent);
   }
}
