package com.meldelix.WordsRichNotification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Base of the notifications that download their images in the background before being posted.
 */
public abstract class ImageNotification extends AsyncTask<Void, Void, Void> {
  protected final String channel;
  protected final Context context;
  protected final Intent notificationIntent;
  protected final String titleText;
  protected final String contentText;
  protected final int notifId;
  protected final String customSoundId;

  public ImageNotification(String channel, Context context, Intent notificationIntent, String titleText,
      String contentText, int notifId, String customSoundId) {
    this.channel = channel;
    this.context = context;
    this.notificationIntent = notificationIntent;
    this.titleText = titleText;
    this.contentText = contentText;
    this.notifId = notifId;
    this.customSoundId = customSoundId;
  }

  /**
   * Downloads and decodes one image; the stream is closed and the connection released either way.
   * decodeStream returns null for data it cannot decode.
   */
  protected static Bitmap downloadImage(String imageUrl) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
    try {
      connection.setDoInput(true);
      connection.connect();
      try (InputStream input = connection.getInputStream()) {
        return BitmapFactory.decodeStream(input);
      }
    } finally {
      connection.disconnect();
    }
  }

  /**
   * A numeric key is a Facebook id and becomes its Graph picture URL; any other key is used as the URL.
   */
  protected String profileImageUrl(String key) {
    if (TextUtils.isEmpty(key)) {
      return null;
    }
    if (TextUtils.isDigitsOnly(key)) {
      return "http://graph.facebook.com/" + key + "/picture?width=256&height=256";
    }
    return key;
  }

  /**
   * A builder that opens notificationIntent when tapped, with the "notification_icon" drawable and the
   * given raw sound (or the default sound).
   */
  protected NotificationCompat.Builder constructImmediateNotification(String channel, Context context,
      Intent notificationIntent, int notifId, String customSoundId) {
    NotificationCompat.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        ? new NotificationCompat.Builder(context, channel)
        : new NotificationCompat.Builder(context);
    builder.setAutoCancel(true);

    int pendingIntentFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
        : PendingIntent.FLAG_UPDATE_CURRENT;
    builder.setContentIntent(PendingIntent.getActivity(context, notifId, notificationIntent, pendingIntentFlags));

    int iconId = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
    if (iconId != 0) {
      builder.setSmallIcon(iconId);
    }

    if (!TextUtils.isEmpty(customSoundId)) {
      builder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
          + "/raw/" + customSoundId));
    } else {
      builder.setDefaults(Notification.DEFAULT_SOUND);
    }
    return builder;
  }
}
