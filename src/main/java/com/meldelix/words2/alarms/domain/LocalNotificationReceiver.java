/*
 * Turns a scheduled local-notification broadcast into a system notification or an in-app inline
 * notification, chosen by the integer "code" extra. It reads user and settings state first and
 * stops when notifications are disabled. It then builds one click intent that all branches share:
 * a view intent for a "url" extra, otherwise the main activity. Codes 3 and 4 load an image
 * asynchronously and decide where to show it inside the callback, so that choice uses app state at
 * the time the load finishes. Any other code shows nothing.
 */
package com.meldelix.words2.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.ActivityManager.ActivityIdentifier;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf2.free.R;

public class LocalNotificationReceiver extends BroadcastReceiver {
  static final String logTag = LocalNotificationReceiver.class.getSimpleName();

  // Default title and message resources, used when the broadcast intent does not carry its own.
  private static final int defaultTitleResId = R.string.local_notif_default_title;
  private static final int defaultMessageResId = R.string.local_notif_default_message;
  static final int notificationIconResId = R.drawable.notification_icon;

  @Override
  public void onReceive(Context context, Intent intent) {
    Words2UserPreferences wordsUserPreferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();
    RNSettingsManager settingsManager = W2ComponentProvider.get().provideSettingsManager();

    // No code path shows anything once the user has turned notifications off.
    if (!wordsUserPreferences.areNotificationsEnabled()) {
      return;
    }

    // A missing "code" gives 0, which matches no case in the switch, so the broadcast is ignored.
    // A missing "id" falls back to 1.
    int type = intent.getIntExtra("code", 0);
    final int id = intent.getIntExtra("id", 1);

    // Always the default title; codes 3 and 4 read their own "title" extra instead.
    final String title = context.getString(defaultTitleResId);
    final String message = intent.hasExtra("msg") ? intent.getStringExtra("msg") : context.getString(defaultMessageResId);

    boolean vibrate = settingsManager.isVibrationEnabled();
    // Null when sound is disabled; this value is passed unchanged to every display path.
    final Uri soundUri = settingsManager.isNotificationSoundEnabled()
        ? Uri.parse(Utils.getResourcePathPrefix() + R.raw.notif_lightbulb_02_r1)
        : null;

    final String photoUrl;
    final Intent clickIntent;

    final String url = intent.getStringExtra("url");
    // TextUtils.isEmpty treats both a missing extra (null) and "" as no URL.
    if (!TextUtils.isEmpty(url)) {
      clickIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    } else {
      clickIntent = new Intent(context, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityIdentifier.MAIN));
    }

    // Copied even when absent, in which case the click intent carries a null value under this key.
    clickIntent.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
    clickIntent.putExtra("FROM_NOTIFICATION", true);
    // NEW_TASK is needed to start an activity from a receiver's non-activity context. CLEAR_TOP
    // with SINGLE_TOP makes an existing instance of the target come forward instead of a new one
    // being stacked.
    clickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    final INotificationManager manager = W2ComponentProvider.get().provideNotificationManager();

    switch (type) {
      case 2:
        manager.postLocalNotification(context, id, notificationIconResId, title, message, clickIntent, vibrate, soundUri, true);
        break;
      case 3:
        // The name of this boolean extra comes from the broadcast's "from_intent_key" extra rather
        // than being fixed here.
        clickIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
        clickIntent.putExtra("bot_index", intent.getStringExtra("bot_index"));
        photoUrl = intent.getStringExtra("img_url");
        final String titleStr = intent.getStringExtra("title");
        final GameNotificationManager gameNotificationManager = W2ComponentProvider.get().provideGameNotificationManager();
        final ReactNativeEOSConfig reactNativeEOSConfig = W2ComponentProvider.get().provideReactNativeEOSConfig();

        // When both checks pass, the helper shows the inline notification and no image is loaded,
        // so photoUrl, titleStr and clickIntent go unused on this path.
        if (Words2InlineNotification.canShowInlineNotif() && reactNativeEOSConfig.isInlineNotifsEnabled()) {
          RNInlineNotificationHelper.showRNSCBotInlineNotif();
        } else {
          // The failure callback delegates to onSuccess(null), so a failed image load still shows
          // the text without a picture.
          gameNotificationManager.loadNotificationBitmap(photoUrl, new GameCenter.LoadBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
              Words2Application app = Words2Application.getInstance();
              // The badge is refreshed before either display path is chosen, even when nothing
              // ends up being shown.
              app.updateAppIconBadgeCount();
              // If we are not on gameboard, show inline notif
              if (!app.isOnGameboard() &&
                  Words2InlineNotification.canShowInlineNotif()) {

                // Inline display requires a screen other than the gameboard. Otherwise a system
                // notification is posted only while the app is in the background, so a foreground
                // gameboard gets neither.
                final Words2InlineNotification inlineNotificationWidget = Words2InlineNotification.makeInlineNotif(
                    app.getCurrentActivity(),
                    null,
                    bitmap,
                    titleStr, //title string
                    message, //message
                    null,
                    clickIntent, //click intent
                    soundUri);

                inlineNotificationWidget.show();
              } else if (W2ComponentProvider.get().provideActivityLifecycleListener().isBackground()) {
                // Only post a system notification while the app is in the background
                manager.postLocalNotification(context, id, notificationIconResId, bitmap, titleStr, message, clickIntent, null, vibrate, soundUri, true, 0);
              }
            }

            @Override
            public void onFailure() {
              onSuccess(null);
            }
          });
        }

        break;

      case 4:
        // All broadcast extras are copied into the click intent, so the launched activity receives
        // whatever the scheduler attached.
        Bundle extras = intent.getExtras();
        if (extras != null) {
          clickIntent.putExtras(extras);
        }
        clickIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
        photoUrl = intent.getStringExtra("img_url");
        // Unlike code 3, a missing "title" falls back to the default resource.
        final String title2 = intent.hasExtra("title") ? intent.getStringExtra("title") : context.getString(defaultTitleResId);
        W2ComponentProvider.get().provideGameNotificationManager().loadNotificationBitmap(photoUrl, new GameCenter.LoadBitmapCallback() {
          @Override
          public void onSuccess(Bitmap bitmap) {
            showNotification(bitmap, title2, clickIntent, manager, context, id, message, vibrate, soundUri);
          }

          @Override
          public void onFailure() {
            showNotification(null, title2, clickIntent, manager, context, id, message, vibrate, soundUri);
          }

          // Unlike code 3, there is no gameboard or background check here: a system notification
          // is posted whenever an inline one cannot be shown.
          private void showNotification(Bitmap bitmap, String title, Intent intent, INotificationManager manager, Context context, int id, String message, boolean vibrate, Uri soundUri) {
            Words2Application app = Words2Application.getInstance();

            // If we can show inline notif, show that, otherwise post a system notification
            if (Words2InlineNotification.canShowInlineNotif()) {

              final Words2InlineNotification inlineNotificationWidget = Words2InlineNotification.makeInlineNotif(
                  app.getCurrentActivity(),
                  null,
                  bitmap,
                  title, //title string
                  message, //message
                  null,
                  intent, //click intent
                  soundUri);

              // Clicking the inline widget dispatches an event on the bus.
              inlineNotificationWidget.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  dispatchClickEvent(v);
                }
              });

              inlineNotificationWidget.show();
            } else {
              manager.postLocalNotification(context, id, notificationIconResId, bitmap, title, message, intent, null, vibrate, soundUri, true, 0);
            }
          }

          // The dispatched event carries only its type, no notification data.
          private void dispatchClickEvent(View v) {
            W2ComponentProvider.get().provideEventBus().dispatchEvent(new Event(Event.Type.INLINE_NOTIFICATION_CLICKED));
          }
        });
        break;
    }
  }
}
