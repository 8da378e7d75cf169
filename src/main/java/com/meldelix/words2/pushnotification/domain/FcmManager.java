package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
/**
 * Manager handling the registration to FCM (Old GCM)
 */
public class FcmManager extends PushNotifManager {
    private final Words2Application mApplication;
    private static final String LOG_TAG = FcmManager.class.getSimpleName();

    // number of consecutive failed attempts after which we send an unhandled exception
    private static final int MAX_FAILED_ATTEMPTS = 4;

    @Inject
    FcmManager(@Named("application_context") Context appContext, final Words2Application iApplication) {
        super(appContext);
        mApplication = iApplication;
    }

    @Override
    public void registerPushNotif(Context applicationContext) {
        registerPushNotif(applicationContext, false);
    }

    /**
     * Requests the FCM token, unless registration is not needed and not forced
     */
    @Override
    public void registerPushNotif(Context applicationContext, boolean force) {
        // Passing force skips the shouldRegister check entirely.
        if (force || shouldRegister()) {
            FirebaseInstanceId.getInstance()
                    .getInstanceId()
                    .addOnCompleteListener(task -> {
                        // We run it in a background thread
                        // we don't know which thread is called back, and we don't want to do it on the UI thread
                        UIUtils.runOnBackgroundThread(() -> {
                            if (!task.isSuccessful()) {
                                Exception exception = task.getException();
                                Log.e(LOG_TAG, "Could not register for push notifs error = " + exception);

                                // Integer.MIN_VALUE never matches a real version code, so
                                // shouldRegister reports a change and the next call registers
                                // again.
                                setPushNotifRegistrationId(null);
                                setPushNotifAppVersion(Integer.MIN_VALUE);

                                // increase the number of failed attempts
                                int attempts = Math.max(getPushNotifRegistrationFailedAttempts(), 0);
                                attempts += 1;
                                // This reports on every fourth consecutive failure (4th, 8th,
                                // 12th...), not only the first time the limit is reached.
                                if (attempts % MAX_FAILED_ATTEMPTS == 0) {
                                    // we've got a failed registration too many times
                                    WFApplication.getInstance().caughtException(exception);
                                }
                                setPushNotifRegistrationFailedAttempts(attempts);
                                // The backoff doubles per failure. Attempt 1 waits 1000 ms,
                                // attempt 2 waits 2000 ms and attempt 4 waits 8000 ms.
                                final long timeout = (1 << (attempts - 1)) * 1000L;
                                setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() + timeout);

                                if (getDelegate() != null) {
                                    getDelegate().onRegisterationError((exception != null) ? exception.getMessage() : "unknown", attempts);
                                }

                                return;
                            }

                            String token = task.getResult().getToken();
                            setPushNotifRegistrationId(token);
                            // Resetting the count restarts the backoff at 1 second after the next
                            // failure.
                            setPushNotifRegistrationFailedAttempts(0);
                            setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));

                            if (getDelegate() != null) {
                                getDelegate().onRegisterationSuccess();

                                // refresh periodically
                                final long timeout = WFApplication.getInstance().getResources().getInteger(R.integer
                                        .days_till_update_push_notif_token) * 24L * 3600L * 1000L;
                                // The periodic refresh time is only set when a delegate is
                                // present.
                                setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() + timeout);
                            }
                        });
                    });
        }
    }

    @Override
    public boolean isPushNotifSupported(Context applicationContext) {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext);
        // SUCCESS - everything is set and ready
        // SERVICE_VERSION_UPDATE_REQUIRED - update through the Play Store is still allowed, informing the user that
        // they may see some warnings and that they should update the service to maintain full functionality
        if (status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            return true;
        }

        return false;
    }

    @Override
    public void unregister() {
        // run on a worker thread
        UIUtils.runOnBackgroundThread(() -> {
            // Base-class cleanup runs on the worker thread before the instance ID is deleted.
            // deleteInstanceId blocks, so it must stay off the UI thread.
            super.unregister();

            try {
                // This deletes the instance ID and the data associated with it
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                WFApplication.getInstance().caughtException(e);
            }
        });
    }

    /**
     * In addition to the checks from the base class, let's make sure our version has changed
     */
    @Override
    protected synchronized boolean shouldRegister() {

        boolean superResult = super.shouldRegister();
        if (superResult) {
            return true;
        }

        // If the app version changes, we need to re-register
        if (getPushNotifAppVersion() != ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext())) {
            return true;
        }

        return false;
    }

    /**
     * FcmBroadcastReceiver uses this class both as the intent target and as the class passed to
     * enqueueWork.
     */
    public Class<? extends JobIntentService> getIntentService() {
        return FcmIntentService.class;
    }
}
