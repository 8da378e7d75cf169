/*
 * Receives Amazon Device Messaging callbacks and forwards them to the app's push notification
 * manager and sync service. Registration results are stored on the manager and reported to its
 * delegate when one is set. Registration errors also set a growing back-off before the next
 * attempt. Incoming messages go to the conversation notification handler when they are
 * conversation pushes; all other pushes start SyncService as a push-triggered poll. Both managers
 * are fetched once in the constructor, and both registration callbacks require the manager to be
 * an AdmManager.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.syncservice.domain.SyncService;
import com.meldelix.words2.syncservice.domain.SyncService.SyncServicePollType;
import com.meldelix.words2.syncservice.domain.SyncServiceManager;

public class ADMService extends ADMMessageHandlerBase {
    private static String LOG_TAG = ADMService.class.getSimpleName();

    private final PushNotifManager mPushNotifManager;
    private final SyncServiceManager mSyncServiceManager;

    public ADMService()
    {
        super("AdmReceiver");
        mPushNotifManager = WFApplication.getInstance().getPushNotifManager();
        mSyncServiceManager = W2ComponentProvider.get().provideSyncServiceManager();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.device.messaging.ADMMessageHandlerBase#onRegistered(java
     * .lang.String)
     */
    @Override
    protected void onRegistered(String regId) {

        // Registration state is kept only by AdmManager, so any other manager type means the wrong
        // service is wired in and fails at once.
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException(
                    "Trying to use ADM Service without using a Adm Manager");
        }

        // An empty id counts as a failure: nothing is stored and the delegate gets onError.
        if (TextUtils.isEmpty(regId)) {
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onError("Amazon sent us a blank regId.");
            }
        } else {
            mPushNotifManager.setPushNotifRegistrationId(regId);
            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onRegisterationSuccess();
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.device.messaging.ADMMessageHandlerBase#onUnregistered(java
     * .lang.String)
     */
    @Override
    protected void onUnregistered(String registrationId) {
        // Unregistration is delegated to the manager regardless of its type.
        mPushNotifManager.unregister();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.device.messaging.ADMMessageHandlerBase#onRegistrationError
     * (java.lang.String)
     */
    @Override
    protected void onRegistrationError(String errorId) {
        if (!(mPushNotifManager instanceof AdmManager)) {
            throw new IllegalStateException(
                    "Trying to use ADM Service without using a Adm Manager");
        }

        // A negative stored count is clamped to 0 before incrementing, so the first failure
        // records 1.
        int failedAttempts = Math.max(
                mPushNotifManager.getPushNotifRegistrationFailedAttempts(), 0);

        failedAttempts += 1;
        mPushNotifManager.setPushNotifRegistrationFailedAttempts(failedAttempts);

        final long ONE_WEEK = 1000 * 60 * 60 * 24 * 7;
        // wait an exponetial amount of times to reattempt
        final long delay = System.currentTimeMillis()
                + (long) (1 << (failedAttempts - 1)) * ONE_WEEK;
        // Stores an absolute time that AdmManager.shouldRegister compares with the clock, e.g. the
        // first failure waits 1 week (1 << 0), the third waits 4 weeks (1 << 2).
        mPushNotifManager.setPushNotifRegistrationNextAttemptTime(delay);

        if (mPushNotifManager.getDelegate() != null) {
            // The delegate receives the ADM error id together with the updated failure count.
            mPushNotifManager.getDelegate().onRegisterationError(errorId, failedAttempts);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.amazon.device.messaging.ADMMessageHandlerBase#onMessage(android
     * .content.Intent)
     */
    @Override
    protected void onMessage(Intent intent) {
        Context context = WFApplication.getInstance().getApplicationContext();
        handleMessage(context, intent);
    }

    private void handleMessage(Context context, Intent intent) {
        // Conversation pushes end here and neither start a sync nor are counted by the tracking
        // call below.
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager()
                    .handleConversationNotification(intent);
            return;
        } else {
            Intent service = new Intent(context, SyncService.class);
            // All push extras are copied into the service intent, and PollType tells SyncService
            // the poll came from a push.
            service.putExtras(intent.getExtras());
            service.putExtra("PollType",
                    SyncServicePollType.PUSH_NOTIFICATION.toString());
            context.startService(service);
            // Each non-conversation push is counted once as received.
            W2ComponentProvider.get().provideZTrackManager().ztCount("notification_android",
                    "c2dm", "received", null, null, null, null);
        }
    }
}
