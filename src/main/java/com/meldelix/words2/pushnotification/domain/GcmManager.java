/*
 * Manages Google Cloud Messaging push registration on top of PushNotifManager. registerPushNotif
 * first calls isPushNotifSupported, whose Play Services check may report an error to the delegate
 * or post a local notification. It then lazily obtains the GoogleCloudMessaging instance in mGcm,
 * disables the C2dmReceiver component and hands the network call to a RegistrationAsyncTask
 * started on the main thread. That task reads mGcm and getGcmSender and writes the registration
 * id, failure count, next attempt time and app version back through this manager. unregister
 * clears mGcm, so the next registerPushNotif obtains a new instance.
 */
package com.meldelix.words2.pushnotification.domain;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.WFApplication.InstallationSource;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GcmManager extends PushNotifManager {
  private static String LOG_TAG;
  private static final int MAX_FAILED_ATTEMPTS = 4;
  GoogleCloudMessaging mGcm;
  /**
   * mNotifiedOfError and mErrorCode keep checkPlayServices from posting the same error twice. A
   * notification is posted only when none has been posted yet, or when the result code differs
   * from the last one posted.
   */
  private boolean mNotifiedOfError;
  private int mErrorCode;

  private NotificationManager mNotificationManager;

  @Inject
  GcmManager(@Named("application_context") Context context, NotificationManager notificationManager) {
    super(context);
    mNotifiedOfError = false;
    mErrorCode = 0;

    mNotificationManager = notificationManager;
  }

  public void registerPushNotif(Context context) {
    this.registerPushNotif(context, false);
  }

  public void registerPushNotif(Context context, boolean isChangingAccount) {
    if (isPushNotifSupported(context)) {
      if (mGcm == null) {
        mGcm = GoogleCloudMessaging.getInstance(context);
      }

      // When isChangingAccount is true, registration runs even if shouldRegister would say no.
      if (isChangingAccount || shouldRegister()) {
        // Turning off the C2DM receiver keeps the legacy path from handling messages once GCM is
        // chosen; LegacyC2dmManager does the reverse.
        ComponentName cn = new ComponentName(context, C2dmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(cn,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);

        registerInBackground();
      }
    }

  }

  @Override
  public void unregister() {
    // The base unregister runs first. A failing GCM unregister is only reported, and mGcm is
    // cleared in either case.
    super.unregister();

    if (mGcm != null) {
      try {
        mGcm.unregister();
      } catch (IOException ioe) {
        WFApplication.getInstance().caughtException(ioe);
      }
    }
    mGcm = null;
  }

  protected boolean requiresRegistrationReceiver() {
    return false;
  }

  public boolean isPushNotifSupported(Context context) {
    // Play Services is checked first, so its error reporting runs even when the base check would
    // also fail.
    return checkPlayServices(context) && super.isPushNotifSupported(context);
  }

  private void registerInBackground() {
    final GcmManager manager = this;
    // The task is started through a main-looper Handler because AsyncTask.execute must be called
    // on the main thread, whatever thread called registerPushNotif.
    Handler mainHandler = new Handler(Looper.getMainLooper());
    Runnable myRunnable = new Runnable() {
      @Override
      public void run() {
        new RegistrationAsyncTask(manager).execute();
      }
    };
    mainHandler.post(myRunnable);
  }

  private boolean checkPlayServices(Context context) {
    int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
    boolean supported;
    // SERVICE_VERSION_UPDATE_REQUIRED still counts as supported; every other non-success code
    // marks push as unsupported.
    if (resultCode == ConnectionResult.SUCCESS || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
      supported = true;
    } else {
      supported = false;
      // A delegate, when set, receives the raw result code as a string and no notification is
      // posted. Without a delegate, only user-recoverable errors lead to a notification.
      if (getDelegate() != null) {
        getDelegate().onError(String.valueOf(resultCode));
      } else if (GooglePlayServicesUtil.isUserRecoverableError(resultCode) && (!mNotifiedOfError || mErrorCode != resultCode)) {
        // The code is recorded before the preference check. A code skipped because notifications
        // were off is therefore not notified again by this instance.
        mNotifiedOfError = true;
        mErrorCode = resultCode;

        UserPreferences userPreferences = WFApplication.getInstance().getUserCenter().getUserPreferences();

        if (!userPreferences.areNotificationsEnabled()) {
          return supported;
        }

        mNotificationManager.clearLocalNotifications();

        String title = context.getString(R.string.pn_error_title);

        String message = context.getString(R.string.pn_error_mesasge);
        // The Play Services error pending intent, which lets the user resolve this result code, is
        // attached to the notification.
        PendingIntent pendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(resultCode, context, 0);

        mNotificationManager.postLocalNotification(
          context,
          mErrorCode,
          R.drawable.notification_icon,
          null,
          title,
          message,
          pendingIntent,
          null,
          userPreferences.isNotificationVibrationEnabled(),
          Uri.parse(userPreferences.getNotificationRingetoneUri()),
          true,
          0
        );
      }

    }
    return supported;
  }

  /**
   * After a failure, RegistrationAsyncTask stores Integer.MIN_VALUE as the app version, so the
   * version comparison stays true until a registration succeeds and stores the real version code.
   */
  synchronized protected boolean shouldRegister() {
    // Register if the base check says so or the app version changed since the last registration
    return super.shouldRegister() ||
           getPushNotifAppVersion() != ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext());
  }

  public Class<? extends JobIntentService> getIntentService() {
    return GcmIntentService.class;
  }

  /**
   * Only Google Play and Amazon Appstore installs pass; every other source fails the check.
   */
  @Override
  protected boolean checkInstallationSource() {
    InstallationSource source = WFApplication.getInstance().getAppSku().getInstallationSource();
    return (source == InstallationSource.GooglePlayStore) || (source == InstallationSource.AmazonAppstore);
  }

  /**
   * RegistrationAsyncTask passes this sender id to GoogleCloudMessaging.register.
   */
  final String getGcmSender() {
    return WFApplication.getInstance().getGcmSender();
  }

  static {
    LOG_TAG = GcmManager.class.getSimpleName();
  }
}
