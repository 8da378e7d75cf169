/*
 * Receives the alarm broadcasts scheduled through AlarmScheduler and turns them into
 * notifications, but only when the user has notifications enabled. onReceive builds a launch
 * intent, which either views the url extra or opens the game list activity. It also gathers the
 * title, message, vibration and sound settings, then dispatches on the code extra. The D1 code
 * posts a system notification at once. The bot-unlocked code shows a React Native inline
 * notification when that is possible; otherwise it loads the image and hands off to
 * LocalNotificationReceiver$1. Any other code does nothing.
 */
package com.meldelix.wwf3.alarms.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.wwf3.ActivityManager;
import com.meldelix.wwf3.R;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.game.domain.GameNotificationManager;
import com.meldelix.words2.inlinenotifications.domain.INotificationManager;
import com.meldelix.wwf3.inlinenotifications.ui.Words2InlineNotification;
import com.meldelix.words2.reactnative.RNInlineNotificationHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.wwf3.reactnative.ReactNativeEOSConfig;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

public class LocalNotificationReceiver extends BroadcastReceiver
{
  public static final String EXTRA_FROM_INTENT_KEY = "from_intent_key";
  public static final String EXTRA_ID = "id";
  public static final String EXTRA_IMAGE_URL = "img_url";
  public static final String EXTRA_INTENT_CODE = "code";
  public static final String EXTRA_MESSAGE = "msg";
  public static final String EXTRA_SCHEDULED_FOR = "scheduled_for";
  public static final String EXTRA_SC_BOT_INDEX = "bot_index";
  public static final String EXTRA_SC_CHALLENGE_ID = "challenge_id";
  public static final String EXTRA_TITLE = "title";
  public static final String EXTRA_URL = "url";
  public static final int INTENT_CODE_BOT_UNLOCKED_NOTIFICATION = 3;
  public static final int INTENT_CODE_D1 = 2;
  /**
   * Also read by the callback class in the same package.
   */
  static final String LOG_TAG = LocalNotificationReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Words2UserPreferences userPreferences = W2ComponentProvider.get().provideUserCenter().getUserPreferences();
    RNSettingsManager settingsManager = W2ComponentProvider.get().provideSettingsManager();
    // Checked before anything else, so users with notifications disabled trigger no work, not even
    // an image load.
    if (!userPreferences.areNotificationsEnabled())
      return;
    // A missing code gives -1, which reaches the default branch and posts nothing.
    int intentCode = intent.getIntExtra("code", -1);
    // Falls back to id 1 when the extra is missing.
    int notificationId = intent.getIntExtra("id", 1);
    // The D1 branch always uses this default title; the bot branch passes the title extra to the
    // callback instead.
    String title = context.getString(R.string.local_notif_default_title);
    String message = intent.hasExtra("msg") ? intent.getStringExtra("msg") : context.getString(R.string.local_notif_default_message);
    boolean vibrationEnabled = settingsManager.isVibrationEnabled();
    Uri soundUri = null;
    // soundUri stays null when notification sound is turned off.
    if (settingsManager.isNotificationSoundEnabled())
      soundUri = Uri.parse(Utils.getResourcePathPrefix() + "2131755022");
    String url = intent.getStringExtra("url");
    Intent launchIntent;
    // A non-empty url opens with ACTION_VIEW; a null or empty one opens the game list activity.
    if (!TextUtils.isEmpty(url))
      launchIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
    else
      launchIntent = new Intent(context, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.GameList));
    launchIntent.putExtra("scheduled_for", intent.getStringExtra("scheduled_for"));
    launchIntent.putExtra("FROM_NOTIFICATION", true);
    // NEW_TASK is needed to start an activity from a receiver context. SINGLE_TOP with CLEAR_TOP
    // reuses an existing instance of the target and removes the activities above it.
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    INotificationManager notificationManager = W2ComponentProvider.get().provideNotificationManager();
    switch (intentCode)
    {
    default:
      return;
    case INTENT_CODE_D1:
      notificationManager.postLocalNotification(context, notificationId, R.drawable.notification_icon, title, message, launchIntent, vibrationEnabled, soundUri, true);
      return;
    case INTENT_CODE_BOT_UNLOCKED_NOTIFICATION:
      // The extra's name comes from the from_intent_key extra, so the launched screen sees that
      // named key set to true.
      launchIntent.putExtra(intent.getStringExtra("from_intent_key"), true);
      launchIntent.putExtra("bot_index", intent.getStringExtra("bot_index"));
      String imageUrl = intent.getStringExtra("img_url");
      String titleExtra = intent.getStringExtra("title");
      GameNotificationManager gameNotificationManager = W2ComponentProvider.get().provideGameNotificationManager();
      ReactNativeEOSConfig reactNativeEOSConfig = W2ComponentProvider.get().provideReactNativeEOSConfig();
      // The inline React Native path needs both the inline check and the config flag, and it uses
      // none of the image, title or launch intent built here.
      if ((Words2InlineNotification.canShowInlineNotif()) && (reactNativeEOSConfig.isInlineNotifsEnabled()))
      {
        RNInlineNotificationHelper.showRNSCBotInlineNotif();
        return;
      }
      // Posting waits for the image load; the callback shows the notification whether the load
      // succeeds or fails.
      gameNotificationManager.loadNotificationBitmap(imageUrl, new LocalNotificationReceiver$1(this, imageUrl, titleExtra, launchIntent, notificationManager, context, notificationId, message, vibrationEnabled, soundUri));
      return;
    }
  }
}
