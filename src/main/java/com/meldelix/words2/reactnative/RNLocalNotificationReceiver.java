/*
 * Turns a scheduled local-notification broadcast into either an in-app inline notification or a
 * posted system notification. onReceive continues only when the com.adjust SDK is reported
 * enabled, and wraps onReceiveInternal in a StartTimeStats measurement. onReceiveInternal reads
 * the Notification parcelable, id, prefix and tag from the incoming intent. On the system path it
 * retargets that same intent at the notification-target activity and wraps it in a PendingIntent
 * as the notification's content intent.
 */
package com.meldelix.words2.reactnative;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustNotificationsBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inlinenotifications.ui.Words2InlineNotification;

public class RNLocalNotificationReceiver extends BroadcastReceiver {
  public RNLocalNotificationReceiver() {
    // Java allows no statement before this(...), so the static helper in the argument is the only
    // way to log and start measuring before BroadcastReceiver's constructor runs; the private
    // constructor stops the measurement afterwards.
    this(beginConstructorMeasure());
  }

  private RNLocalNotificationReceiver(StartTimeStats stats) {
    super();
    stats.stopMeasure("Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;-><init>()V");
  }

  // Logs and starts the SafeDK measurement before the superclass constructor runs.
  private static StartTimeStats beginConstructorMeasure() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;-><init>()V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;-><init>()V");
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;-><init>()V");
    return instance;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    // When the SDK is reported disabled the broadcast is dropped and neither an inline nor a
    // system notification is shown.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    onReceiveInternal(context, intent);
    instance.stopMeasure("Lcom/meldelix/words2/reactnative/RNLocalNotificationReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
  }

  public void onReceiveInternal(Context context, Intent intent) {
    Notification notification = (Notification) intentGetParcelableExtra(intent, "notification");
    Bundle bundle = intentGetExtras(intent);
    // A missing notificationId defaults to 0, which then serves both as the inline id "0" and as
    // the PendingIntent request code.
    int notificationID = bundle.getInt("notificationId", 0);
    String messagePrefix = bundle.getString("prefix", null);
    ExceptionLogger exceptionLogger = W2ComponentProvider.get().provideExceptionLogger();

    // Inline display takes precedence: the system Notification and the tag go unused, and the id
    // is passed as text, e.g. 42 becomes "42".
    if (Words2InlineNotification.canShowInlineNotif()) {
      RNInlineNotificationHelper.showInlineNotif(String.valueOf(notificationID), messagePrefix);
    } else {
      NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

      // Get the notification tag
      String notificationTag = intentGetStringExtra(intent, "tag");

      // Check if we want to display the notification..
      if (notificationTag != null && notificationTag.equalsIgnoreCase("0")){
        // A tag of exactly "0" (case is ignored) suppresses the system notification; any other
        // tag, or none, falls through to posting it.
        return;
      }

      try {
        // The received intent itself is mutated and reused as the activity intent, so the launched
        // activity sees every original extra plus is_rn_local_intent set to true.
        Class<?> activityClass = Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager.ActivityIdentifier.NOTIFICATION_TARGET);
        intentSetClass(intent, Words2Application.getInstance(), activityClass);
        intentPutExtra(intent, "is_rn_local_intent", true);
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity and clears
        // activities above it; NEW_TASK lets it start from the application context.
        intentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // notificationID doubles as the request code: distinct ids give distinct PendingIntents,
        // while a repeated id with FLAG_UPDATE_CURRENT replaces the extras of the earlier one.
        notification.contentIntent = PendingIntent.getActivity(Words2Application.getInstance().getApplicationContext(), notificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Without a tag the notification is keyed by id alone; with a tag the tag and id together
        // form the key, so one id under two tags posts two notifications.
        if(notificationTag==null)
          AdjustNotificationsBridge.notificationManagerNotify(notificationManager, notificationID, notification);
        else
          AdjustNotificationsBridge.notificationManagerNotify(notificationManager, notificationTag, notificationID, notification);
      } catch(Exception e) {
        // Any exception, from resolving the activity class to posting, is logged and swallowed, so
        // the receiver returns normally.
        exceptionLogger.caughtException(e);
      }
    }
  }

  /**
   * Each intent helper logs the call, returns DexBridge's generated empty object for the declared
   * type when the intent is null instead of throwing, and otherwise delegates to the matching
   * Intent method.
   */
  public static Intent intentAddFlags(Intent intent, int flags) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.addFlags(flags);
  }

  public static Bundle intentGetExtras(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
    if (intent == null) {
      return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }
    return intent.getExtras();
  }

  public static Parcelable intentGetParcelableExtra(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getParcelableExtra(Ljava/lang/String;)Landroid/os/Parcelable;");
    if (intent == null) {
      return (Parcelable) DexBridge.generateEmptyObject("Landroid/os/Parcelable;");
    }
    return intent.getParcelableExtra(name);
  }

  public static String intentGetStringExtra(Intent intent, String name) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
    if (intent == null) {
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    return intent.getStringExtra(name);
  }

  public static Intent intentPutExtra(Intent intent, String name, boolean value) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.putExtra(name, value);
  }

  public static Intent intentSetClass(Intent intent, Context packageContext, Class cls) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->setClass(Landroid/content/Context;Ljava/lang/Class;)Landroid/content/Intent;");
    if (intent == null) {
      return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
    }
    return intent.setClass(packageContext, cls);
  }
}
