/*
 * Handles Amazon Device Messaging callbacks for the PushNotifManager that the constructor fetches
 * from WFApplication, together with the SyncServiceManager. Registration outcomes are written back
 * into that manager: the registration id, the failed-attempt count and the next attempt time. Each
 * outcome is also reported to the manager's delegate when one is set. Incoming messages go either
 * to the conversation notification manager or to a SyncService start, a tracking count and a
 * scheduled sync. The registration and registration-error callbacks require the manager to be an
 * AdmManager and throw otherwise.
 */
package com.meldelix.wfframework.pushnotif.adm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.amazon.device.messaging.ADMMessageHandlerBase;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.appmodel.sync.SyncServiceManager;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;

public class ADMService extends ADMMessageHandlerBase
{
    private final static String LOG_TAG = ADMService.class.getSimpleName();
    private final PushNotifManager mPushNotifManager;
    private final SyncServiceManager mSyncServiceManager;

    public ADMService()
    {
        super("AdmReceiver");
        mPushNotifManager = WFApplication.getInstance().getPushNotifManager();
        mSyncServiceManager = WFComponentProvider.get().provideSyncServiceManager();
    }

    protected void onRegistered(String regId)
    {
        // This throws instead of reporting, so a mismatched manager configuration surfaces as a
        // crash inside the registration callback.
        if (!(mPushNotifManager instanceof AdmManager)) {
            IllegalStateException e = new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
            throw e;
        } else {

            // A null or empty id is not stored, so the previous id stays in place. Only the
            // delegate's onError hears about it.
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
    }

    protected void onUnregistered(String regId)
    {
        mPushNotifManager.unregister();
    }

    protected void onRegistrationError(String error)
    {
        if (!(mPushNotifManager instanceof AdmManager)) {
            IllegalStateException e = new IllegalStateException("Trying to use ADM Service without using a Adm Manager");
            throw e;
        } else {
            // A negative stored count is clamped to 0 before the increment, so the first failure
            // always gives errorCount 1.
            int errorCount = Math.max(mPushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
            mPushNotifManager.setPushNotifRegistrationFailedAttempts(errorCount);

            // The delay doubles with each failure, starting at 604800000 ms: errorCount 1 waits
            // 604800000 ms, 2 waits 1209600000 ms and 3 waits 2419200000 ms.
            long nextAttemptTime = System.currentTimeMillis() + 604800000L * (1 << (errorCount - 1));
            mPushNotifManager.setPushNotifRegistrationNextAttemptTime(nextAttemptTime);

            if (mPushNotifManager.getDelegate() != null) {
                mPushNotifManager.getDelegate().onRegisterationError(error, errorCount);
            }
        }
    }

    protected void onMessage(Intent intent)
    {
        handleMessage(WFApplication.getInstance().getApplicationContext(), intent);
    }

    private void handleMessage(Context context, Intent intent) {
        if (ConversationUtils.isConversationPN(intent)) {
            WFComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
        } else {
            Intent syncIntent = new Intent(context, SyncService.class);
            // All extras of the incoming message are copied before PollType is added, so a message
            // extra named PollType is overwritten.
            syncIntent.putExtras(intent.getExtras());
            syncIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
            context.startService(syncIntent);
            WFComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null, null, null, null);
            mSyncServiceManager.scheduleSync(context);
        }
    }
}
