/*
 * Receives legacy C2DM broadcasts and drives the LegacyC2dmManager held by WFApplication.
 * REGISTRATION intents update the stored registration id and the failure bookkeeping, with retry
 * timing taken from C2dmRegistrationError. RECEIVE intents either go to the conversation
 * notification manager or start a SyncService poll and schedule a sync. Unlike the ADM handler, a
 * wrong manager type is only reported through caughtException, and the broadcast is then ignored.
 */
package com.meldelix.wfframework.pushnotif.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import com.meldelix.words2.pushnotification.domain.LegacyC2dmManager;

public class C2dmReceiver extends BroadcastReceiver
{
    private static final String logTag = C2dmReceiver.class.getSimpleName();

    public static void logIntent(Intent intent, String msg)
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        PushNotifManager pushNotifManager = WFApplication.getInstance().getPushNotifManager();

        if (!(pushNotifManager instanceof LegacyC2dmManager)) {
            IllegalStateException e = new IllegalStateException("Trying to use C2dm Receiver without using a C2dm Manager");
            WFApplication.getInstance().caughtException(e);
        } else {
            if ("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
                String registrationId = intent.getStringExtra("registration_id");
                String errorId = intent.getStringExtra("error");

                // An error extra takes precedence over any registration id in the same intent, and
                // the method returns once the error is handled.
                if (errorId != null) {
                    C2dmRegistrationError err = C2dmRegistrationError.getRegistrationError(errorId);

                    if (err != null) {
                        // A negative stored count is clamped to 0 first, so consecutive failures
                        // count 1, 2, 3 and so on.
                        int errorCount = Math.max(pushNotifManager.getPushNotifRegistrationFailedAttempts(), 0) + 1;
                        saveFailedAttempts(errorCount);

                        // For example, SERVICE_NOT_AVAILABLE on the third failure shifts 1 left by
                        // 2, giving a delay of 60000 * 4 = 240000 ms. Codes without back-off wait
                        // their fixed delay whatever the count.
                        int exponentialBackoff = 1;
                        if (err.shouldUseExponentialBackoff()) {
                            exponentialBackoff <<= (errorCount - 1);
                        }

                        long nextAttemptTime = System.currentTimeMillis() + (err.getRetryAfterTime()) * (exponentialBackoff);
                        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationNextAttemptTime(nextAttemptTime);

                        if (pushNotifManager.getDelegate() != null) {
                            pushNotifManager.getDelegate().onRegisterationError(errorId, errorCount);
                        }
                    } else {
                        // An unrecognised code goes only to onError. The failure count and next
                        // attempt time are left untouched.
                        if (pushNotifManager.getDelegate() != null) {
                            pushNotifManager.getDelegate().onError(errorId);
                        }
                    }
                    return;
                }

                // The unregistered extra is checked before registration_id. It clears the stored
                // id and resets failures without notifying the delegate.
                if (intent.getStringExtra("unregistered") != null) {
                    saveRegistrationId(null);
                    saveFailedAttempts(0);
                } else if (registrationId != null) {
                    saveRegistrationId(registrationId);
                    // A successful registration resets the failure count, so the next error starts
                    // the back-off from its base delay again.
                    saveFailedAttempts(0);

                    if (pushNotifManager.getDelegate() != null) {
                        pushNotifManager.getDelegate().onRegisterationSuccess();
                    }
                }
            } else if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
                if (ConversationUtils.isConversationPN(intent)) {
                    WFComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
                } else {
                    Intent syncIntent = new Intent(context, SyncService.class);
                    syncIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                    // Only the ztrack_key extra is forwarded to the sync service, not the whole
                    // message bundle.
                    syncIntent.putExtra("ztrack_key", intent.getExtras().getString("ztrack_key"));
                    context.startService(syncIntent);
                    WFComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null, null, null, null);
                    WFComponentProvider.get().provideSyncServiceManager().scheduleSync(context);
                }
            }
        }
    }

    /**
     * Both helpers re-read the manager from WFApplication rather than taking the reference that
     * onReceive already holds.
     */
    private static void saveRegistrationId(String registrationId)
    {
        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationId(registrationId);
    }

    private static void saveFailedAttempts(int errorCount)
    {
        WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationFailedAttempts(errorCount);
    }
}
