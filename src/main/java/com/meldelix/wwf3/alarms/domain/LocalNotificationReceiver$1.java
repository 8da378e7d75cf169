/*
 * Callback for the bot-unlocked notification's image load. It holds every value the receiver
 * gathered and shows the notification with the fetched bitmap on success, or with none on failure.
 * showBitmapNotification prefers an inline notification when the app is not on the game board and
 * one can be shown. Otherwise it posts a system notification, but only while the app is in the
 * background. When neither branch applies, nothing is shown.
 */
package com.meldelix.wwf3.alarms.domain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;

final class LocalNotificationReceiver$1
  implements GameCenter.LoadBitmapCallback
{
  /**
   * Captured at creation so the notification can still be built after the asynchronous image load
   * returns.
   */
  final LocalNotificationReceiver receiver;
  final String imageUrl;
  final String title;
  final Intent intent;
  final INotificationManager notificationManager;
  final Context context;
  final int notificationId;
  final String message;
  final boolean vibrationEnabled;
  final Uri soundUri;

  LocalNotificationReceiver$1(LocalNotificationReceiver receiver, String imageUrl, String title, Intent intent, INotificationManager notificationManager, Context context, int notificationId, String message, boolean vibrationEnabled, Uri soundUri)
  {
    this.receiver = receiver;
    this.imageUrl = imageUrl;
    this.title = title;
    this.intent = intent;
    this.notificationManager = notificationManager;
    this.context = context;
    this.notificationId = notificationId;
    this.message = message;
    this.vibrationEnabled = vibrationEnabled;
    this.soundUri = soundUri;
  }

  /**
   * Static, so its result depends only on its arguments and on application state.
   */
  private static void showBitmapNotification(Bitmap bitmap, String title, Intent intent, INotificationManager notificationManager, Context context, int notificationId, String message, boolean vibrationEnabled, Uri soundUri)
  {
    Words2Application application = Words2Application.getInstance();
    if ((!application.isOnGameboard()) && (Words2InlineNotification.canShowInlineNotif()))
    {
      Words2InlineNotification.makeInlineNotif(application.getCurrentActivity(), null, bitmap, title, message, null, intent, soundUri).show();
      return;
    }
    // Reached when the user is on the game board or no inline notification can be shown; a
    // foreground app then gets no notification at all.
    if (W2ComponentProvider.get().provideActivityLifecycleListener().isBackground())
      notificationManager.postLocalNotification(context, notificationId, R.drawable.notification_icon, bitmap, title, message, intent, null, vibrationEnabled, soundUri, true, 0);
  }

  @Override
  public final void onSuccess(Bitmap bitmap)
  {
    String logTag = LocalNotificationReceiver.LOG_TAG;
    new StringBuilder("Image successfully fetched for ").append(this.imageUrl);
    showBitmapNotification(bitmap, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
  }

  @Override
  public final void onFailure()
  {
    String logTag = LocalNotificationReceiver.LOG_TAG;
    new StringBuilder("Image fetch for ").append(this.imageUrl).append(" failed");
    // A failed fetch still shows the notification, just with a null bitmap.
    showBitmapNotification(null, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
  }
}
