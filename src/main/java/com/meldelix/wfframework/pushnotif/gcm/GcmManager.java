/*
 * Singleton PushNotifManager for GCM. registerPushNotif checks Google Play Services availability,
 * lazily obtains the GoogleCloudMessaging instance, and when registration is due disables the
 * legacy C2dmReceiver and posts a GcmRegistrationTask to the main thread. Registration is due when
 * the base class says so or when the stored app version differs from the installed version code.
 * The static helpers let callers read the GCM instance and sender id and record or invalidate that
 * stored version. unregister undoes the GCM side and drops the instance, so the next registration
 * fetches a new one.
 */
package com.meldelix.wfframework.pushnotif.gcm;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.WFApplication.InstallationSource;
import com.meldelix.words2.user.data.UserPreferences;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.wfframework.pushnotif.c2dm.C2dmReceiver;
import com.meldelix.wwf2.free.GcmRegistrationTask;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class GcmManager extends PushNotifManager
{
    private static final String logTag = GcmManager.class.getSimpleName();

    private GoogleCloudMessaging googleCloudMessaging;
    /**
     * Together with lastErrorCode, this limits the Play Services error notification to once per
     * distinct result code for the life of this singleton.
     */
    private boolean errorNotificationShown = false;
    private int lastErrorCode = 0;
    private NotificationManager notificationManager;

    public static GoogleCloudMessaging getGoogleCloudMessaging(GcmManager gcmManager) { return gcmManager.googleCloudMessaging; }

    public static String getGcmSenderId(GcmManager gcmManager)
    {
        return WFApplication.getInstance().getGcmSender();
    }

    public static void setAppVersion(GcmManager gcmManager, int appVersion)
    {
        gcmManager.setPushNotifAppVersion(appVersion);
    }

    /**
     * Ignores appVersion and stores Integer.MIN_VALUE, which no installed version code matches, so
     * shouldRegister returns true on its next check.
     */
    public static void resetAppVersion(GcmManager gcmManager, int appVersion)
    {
        gcmManager.setPushNotifAppVersion(Integer.MIN_VALUE);
    }

    @Inject
    GcmManager(@Named("application_context") Context context, NotificationManager notificationManager)
    {
        super(context);
        this.notificationManager = notificationManager;
    }

    @Override
    public void registerPushNotif(Context context)
    {
        registerPushNotif(context, false);
    }

    @Override
    public void registerPushNotif(Context context, boolean retryImmediately)
    {
        if (isPushNotifSupported(context)) {
            if (googleCloudMessaging == null) {
                googleCloudMessaging = GoogleCloudMessaging.getInstance(context);
            }

            // retryImmediately bypasses the shouldRegister due check, while the Play Services
            // support check above still applies.
            if (retryImmediately || shouldRegister()) {
                ComponentName receiver = new ComponentName(context, C2dmReceiver.class);
                PackageManager pm = context.getPackageManager();
                // Disabling the C2dmReceiver component stops legacy C2DM broadcasts from reaching
                // it once GCM is used. DONT_KILL_APP keeps the running process alive during the
                // change.
                pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                // Posting to the main looper means the task is started from the main thread,
                // whatever thread called registerPushNotif.
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        new GcmRegistrationTask(GcmManager.this, (byte) 0).execute(new Void[0]);
                    }
                });
            }
        }
    }

    @Override
    public void unregister()
    {
        super.unregister();
        if (googleCloudMessaging != null) {
            try {
                googleCloudMessaging.unregister();
            } catch (IOException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }
        // The instance is cleared even when the GCM unregister throws, so registerPushNotif
        // obtains a fresh one.
        googleCloudMessaging = null;
    }

    protected boolean requiresRegistrationReceiver()
    {
        return false;
    }

    @Override
    public boolean isPushNotifSupported(Context context)
    {
        boolean isGooglePlayServiceInstalled = false;
        int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        // SERVICE_VERSION_UPDATE_REQUIRED still counts as installed, so an outdated Play Services
        // does not block registration here.
        if (result == ConnectionResult.SUCCESS || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            isGooglePlayServiceInstalled = true;
        } else if(getDelegate() != null) {
            getDelegate().onError(String.valueOf(result));
        } else if (GooglePlayServicesUtil.isUserRecoverableError(result) && !(errorNotificationShown && lastErrorCode == result)) {
            // The flags are set before the notifications-enabled check, so a user with
            // notifications off will not get this notification later for the same code.
            errorNotificationShown = true;
            lastErrorCode = result;
            UserPreferences userPreferences = WFApplication.getInstance().getUserCenter().getUserPreferences();
            if (userPreferences.areNotificationsEnabled()) {
                notificationManager.clearLocalNotifications();
                String title = context.getString(R.string.pn_error_title);
                String message = context.getString(R.string.pn_error_mesasge);
                PendingIntent pendingIntent = GooglePlayServicesUtil.getErrorPendingIntent(result, context, 0);
                // The result code doubles as the notification id, and the pending intent comes
                // from Play Services for resolving that error.
                notificationManager.postLocalNotification(context, lastErrorCode, R.drawable.notification_icon,
                        null, title, message, pendingIntent, null, userPreferences.isNotificationVibrationEnabled(),
                        Uri.parse(userPreferences.getNotificationRingetoneUri()), true, 0);
            }
        }
        // Registration requires both the Play Services check and the base class check to pass.
        return isGooglePlayServiceInstalled && super.isPushNotifSupported(context);
    }

    @Override
    public synchronized boolean shouldRegister()
    {
        // For example, a stored version of 41 with an installed version code of 42 forces a new
        // registration after an app update.
        return super.shouldRegister() || getPushNotifAppVersion() != ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext());
    }

    public Class<? extends IntentService> getIntentService()
    {
        return GcmIntentService.class;
    }

    @Override
    protected boolean checkInstallationSource()
    {
        InstallationSource installationSource = WFApplication.getInstance().getAppSku().getInstallationSource();
        // Only installs whose source is GooglePlayStore or AmazonAppstore pass this check.
        return installationSource == InstallationSource.GooglePlayStore || installationSource == InstallationSource.AmazonAppstore;
    }
}
