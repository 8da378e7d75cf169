/*
 * Runs GCM registration on a background thread for a GcmManager and records the outcome on it. On
 * success it may store a new registration id and app version, then notifies the delegate and
 * schedules the next refresh some days ahead. Any exception clears the id and schedules a retry
 * after a delay that doubles with each failure.
 */
package com.meldelix.wwf2.free;

import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;
import com.meldelix.words2.common.utils.ApplicationUtils;

/**
 * Registers with GCM off the main thread for the framework's GcmManager. A success stores the
 * registration id and the app version; a failure clears them and backs off exponentially.
 */
public final class GcmRegistrationTask extends AsyncTask<Void, Void, Void> {
    private final GcmManager manager;

    public GcmRegistrationTask(GcmManager manager, byte unused) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            GoogleCloudMessaging gcm = GcmManager.getGoogleCloudMessaging(manager);
            // Locks on the GoogleCloudMessaging instance taken from the manager, so two tasks
            // sharing it do not register at the same time.
            synchronized (gcm) {
                if (manager.shouldRegister()) {
                    String id = gcm.register(GcmManager.getGcmSenderId(manager));
                    manager.setPushNotifRegistrationId(id);
                    manager.setPushNotifRegistrationFailedAttempts(0);
                    GcmManager.setAppVersion(manager, ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
                }
                // Runs even when shouldRegister() was false, so the delegate hears of success and
                // the refresh time moves forward without a new registration.
                if (manager.getDelegate() != null) {
                    manager.getDelegate().onRegisterationSuccess();
                    manager.setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() +
                            1000 * 60 * 60 * 24 * (long) WFApplication.getInstance().getResources().getInteger(R.integer.days_till_update_push_notif_token));
                }
            }
        } catch (Exception e) {
            manager.setPushNotifRegistrationId(null);
            GcmManager.resetAppVersion(manager, Integer.MIN_VALUE);
            // A negative stored count is treated as 0. A retry waits 2^(failure-1) seconds, so the
            // first failure waits 1 s and the fourth waits 8 s, and every fourth failure is also
            // passed to caughtException.
            int failure = Math.max(manager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
            if (failure % 4 == 0) {
                WFApplication.getInstance().caughtException(e);
            }
            manager.setPushNotifRegistrationFailedAttempts(failure);
            manager.setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() + (1 << (failure - 1)) * 1000L);
            if (manager.getDelegate() != null) {
                manager.getDelegate().onRegisterationError(e.getMessage(), failure);
            }
        }
        return null;
    }
}
