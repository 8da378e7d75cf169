/*
 * Declares the notification contract. The postLocalNotification overloads differ in how much of
 * the notification the caller supplies: an icon and texts with plain Intents, ready
 * PendingIntents, custom RemoteViews, or a finished Notification. The notifCode given when posting
 * is the key clearLocalNotification takes, so a caller that wants to remove one notification later
 * must keep its code. clearLocalNotifications takes no code. displayChatNotification is keyed by a
 * tag and a game instead of a code.
 */
package com.meldelix.words2.inlinenotifications.domain;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

/**
 * Posts and clears the app's system notifications, each under a notification code.
 */
public interface INotificationManager
{
  void postLocalNotification(Context context, int notifCode, int smallIcon, CharSequence tickerText, CharSequence contentText, Intent deepLinkIntent, boolean playSound, Uri uri, boolean cancelOnClick);

  /**
   * Click and delete arrive as plain Intents here. The overload below takes PendingIntents the
   * caller has already built.
   */
  void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap largeIconBitmap, CharSequence tickerText, CharSequence contentText, Intent deepLinkIntent, Intent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick, int priority);

  void postLocalNotification(Context context, int notifCode, int smallIcon, Bitmap largeIconBitmap, CharSequence tickerText, CharSequence contentText, PendingIntent deepLinkIntent, PendingIntent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick, int priority);

  /**
   * Has no ticker or content text. What is shown comes from the two RemoteViews.
   */
  void postLocalNotification(Context context, int notifCode, int smallIcon, Intent clickIntent, Intent deleteIntent, boolean sound, Uri uri, boolean cancelOnClick, int priority, RemoteViews smallContentView, RemoteViews largeContentView);

  void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap bitmap, CharSequence tickerText, CharSequence contentText, Intent deepLinkIntent, Intent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick, int priority, RemoteViews collapsedContentView, RemoteViews expandedContentView);

  void postLocalNotification(Context context, int notifCode, int smallIconId, Bitmap largeIconBitmap, CharSequence tickerText, CharSequence contentText, PendingIntent deepLinkIntent, PendingIntent deleteIntent, boolean playSound, Uri uri, boolean cancelOnClick, int priority, RemoteViews collapsedContentView, RemoteViews expandedContentView);

  /**
   * Takes a Notification the caller has fully built, leaving only the code to supply.
   */
  void postLocalNotification(Context context, int notifCode, Notification notification);

  void clearLocalNotifications();

  /**
   * Takes the same code that was passed when the notification was posted.
   */
  void clearLocalNotification(int notifCode);

  void displayChatNotification(String tag, com.meldelix.words2.game.data.Game game, Notification notification, long gameId, String applicationName);
}
