/*
 * Receives Firebase Cloud Messaging callbacks and passes them on to the app's push manager. For a
 * data message, every data entry is copied into a Bundle as a string, along with the collapse key,
 * and the Bundle is enqueued to the JobIntentService class that FcmManager supplies. For a new
 * token, the token and the current app version code are stored on the push manager. Both callbacks
 * need the application's push manager to be an FcmManager; otherwise they report an
 * IllegalStateException and drop the event.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.toybox.utils.MapUtils;

import java.util.Map;

/**
 * Service called whenever we receive a FCM push notification or a new FCM token.
 */
public class FcmBroadcastReceiver extends FirebaseMessagingService {
    /**
     * Job id given to JobIntentService.enqueueWork; every message from this receiver is queued
     * under this same id for the service class.
     */
    private static final int FCM_JOB_ID = 30000;
    private static final String LOG_TAG = FcmBroadcastReceiver.class.getSimpleName();

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        // Messages without a data payload are dropped here before the application is touched.
        if (MapUtils.isEmpty(data)) {
            return;
        }

        final WFApplication wfApplication = WFApplication.getInstance();
        PushNotifManager pushNotifManager = (wfApplication != null) ? wfApplication.getPushNotifManager() : null;
        if (pushNotifManager == null || !(pushNotifManager instanceof FcmManager)) {
            wfApplication.caughtException(new IllegalStateException("Trying to use FCM Receiver without using a Fcm Manager"));
            return;
        }

        final FcmManager fcmManager = (FcmManager) pushNotifManager;

        // The target class is read from FcmManager, which returns FcmIntentService.
        Intent intent = new Intent(this, fcmManager.getIntentService());

        Bundle extras = new Bundle();
        for (String key : data.keySet()) {
            extras.putString(key, data.get(key));
        }

        // Written after the data entries, so it replaces any data entry also named "collapse_key";
        // FcmIntentService reads this key to route referral redemption messages.
        extras.putString("collapse_key", remoteMessage.getCollapseKey());
        intent.putExtras(extras);

        // Hand the message over to the intent service
        JobIntentService.enqueueWork(this, fcmManager.getIntentService(), FCM_JOB_ID, intent);
    }

    @Override
    public void onNewToken(String token) {
        final WFApplication wfApplication = WFApplication.getInstance();

        PushNotifManager pushNotifManager = (wfApplication != null) ? wfApplication.getPushNotifManager() : null;
        if (pushNotifManager == null || !(pushNotifManager instanceof FcmManager)) {
            wfApplication.caughtException(new IllegalStateException("Trying to use FCM Receiver without using a Fcm Manager"));
            return;
        }

        // The stored version code is what FcmManager.shouldRegister compares with the running
        // version, so saving it together with the token stops a needless re-registration.
        pushNotifManager.setPushNotifRegistrationId(token);
        pushNotifManager.setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
    }
}
