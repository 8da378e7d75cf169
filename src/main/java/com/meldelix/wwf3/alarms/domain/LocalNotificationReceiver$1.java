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

/**
 * Image-load callback for bot-unlocked notifications. Both success and failure show the
 * notification.
 */
final class LocalNotificationReceiver$1
  implements GameCenter.LoadBitmapCallback
{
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

  LocalNotificationReceiver$1(LocalNotificationReceiver paramReceiver, String paramString1, String paramString2, Intent paramIntent, INotificationManager paramINotificationManager, Context paramContext, int paramInt, String paramString3, boolean paramBoolean, Uri paramUri)
  {
    this.receiver = paramReceiver;
    this.imageUrl = paramString1;
    this.title = paramString2;
    this.intent = paramIntent;
    this.notificationManager = paramINotificationManager;
    this.context = paramContext;
    this.notificationId = paramInt;
    this.message = paramString3;
    this.vibrationEnabled = paramBoolean;
    this.soundUri = paramUri;
  }

  /**
   * Off the gameboard, an in-app inline notification is shown when possible. Otherwise a system
   * notification is posted only while the app is in the background. In the foreground on the
   * gameboard, nothing is shown.
   */
  private static void showBitmapNotification(Bitmap paramBitmap, String paramTitle, Intent paramIntent, INotificationManager paramINotificationManager, Context paramContext, int paramInt, String paramMessage, boolean paramBoolean, Uri paramUri)
  {
    Words2Application localApplication = Words2Application.getInstance();
    if ((!localApplication.isOnGameboard()) && (Words2InlineNotification.canShowInlineNotif()))
    {
      Words2InlineNotification.makeInlineNotif(localApplication.getCurrentActivity(), null, paramBitmap, paramTitle, paramMessage, null, paramIntent, paramUri).show();
      return;
    }
    if (W2ComponentProvider.get().provideActivityLifecycleListener().isBackground())
      paramINotificationManager.postLocalNotification(paramContext, paramInt, R.drawable.notification_icon, paramBitmap, paramTitle, paramMessage, paramIntent, null, paramBoolean, paramUri, true, 0);
  }

  @Override
  public final void onSuccess(Bitmap paramBitmap)
  {
    String str = LocalNotificationReceiver.LOG_TAG;
    new StringBuilder("Image successfully fetched for ").append(this.imageUrl);
    showBitmapNotification(paramBitmap, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
  }

  @Override
  public final void onFailure()
  {
    String str = LocalNotificationReceiver.LOG_TAG;
    new StringBuilder("Image fetch for ").append(this.imageUrl).append(" failed");
    // A failed fetch still notifies, just without a bitmap.
    showBitmapNotification(null, this.title, this.intent, this.notificationManager, this.context, this.notificationId, this.message, this.vibrationEnabled, this.soundUri);
  }
}
