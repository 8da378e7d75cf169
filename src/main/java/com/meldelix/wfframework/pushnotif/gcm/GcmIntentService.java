/*
 * Processes GCM messages on an IntentService worker thread and completes the wakeful intent for
 * every non-null intent. Only non-empty messages of type MESSAGE are handled; send errors,
 * deletions and other types fall through. Handled messages are dispatched in priority order:
 * conversation pushes go to the conversation notification manager and Helpshift-origin pushes to
 * the Helpshift manager. Referral redemption pushes, chosen by collapse_key, go to the EventBus as
 * a PushNotificationReceivedEvent. All other messages start a SyncService poll, record a tracking
 * count and schedule a sync.
 */
package com.meldelix.wfframework.pushnotif.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.wfframework.appmodel.sync.SyncService;
import com.meldelix.wfframework.events.PushNotificationReceivedEvent;

public class GcmIntentService extends IntentService
{
    private static final String logTag = GcmIntentService.class.getSimpleName();
    
    public GcmIntentService()
    {
        super(GcmIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // A null intent is only reported, and completeWakefulIntent is not reached for it.
        if (intent == null) {
            WFApplication.getInstance().caughtException(new NullPointerException("GcmIntentService::onHandleIntent intent is null"));
        } else {
            try {
            Bundle extras = intent.getExtras();

            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            String messageType = gcm.getMessageType(intent);

            // Empty extras, like any non-MESSAGE type, skip all handling and go straight to the
            // finally block.
            if (!extras.isEmpty() && !GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType) && !GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType))
            {
                if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                    if (ConversationUtils.isConversationPN(intent)) {
                        WFComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
                    } else {
                        // True means the message is handled as a sync poll. False routes it below
                        // to Helpshift or to the EventBus.
                        boolean displayNotification = true;

                        if(intent == null || intent.getExtras() == null) {
                            displayNotification = true;
                        } else if(isNotificationFromHelpshift(intent)){
                            displayNotification = false;
                        } else {
                            // For example, collapse_key "referral_redemption_sender" sets the flag
                            // to false, while a missing or different key keeps the sync path.
                            String collapseKey = intent.getExtras().getString("collapse_key");
                            // Referral PNs are dispatched as events instead of starting a sync
                            if(!(TextUtils.isEmpty(collapseKey)) && (collapseKey.equals("referral_redemption_recipient") || collapseKey.equals("referral_redemption_sender"))){
                                displayNotification = false;
                            }

                        }

                        if(displayNotification){
                            Intent syncIntent = new Intent(this, SyncService.class);
                            syncIntent.putExtras(intent.getExtras());
                            syncIntent.putExtra("PollType", SyncService.SyncServicePollType.C2dm.toString());
                            startService(syncIntent);
                            WFComponentProvider.get().provideZTrackManager().ztCount("notification_android", "c2dm", "received", null, null, null, null);
                            WFComponentProvider.get().provideSyncServiceManager().scheduleSync(this);
                        } else {
                            // Helpshift is checked again here because the flag can be false from
                            // either the Helpshift branch or the referral branch.
                            if(isNotificationFromHelpshift(intent)){
                                WFComponentProvider.get().provideHelpshiftNotificationManager().handleHelpshiftNotification(intent);
                            } else {
                                EventBus.getInstance().dispatchEvent(new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent));
                            }
                        }
                    }
                }
            }
            } finally {
            // This sits in finally so the wakeful intent is completed even when a handler throws.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
            }
        }
    }

    /**
     * True only when the origin extra equals "helpshift" exactly. A null intent or null extras
     * give false.
     */
    public boolean isNotificationFromHelpshift(Intent intent){
        return intent != null && intent.getExtras() != null && intent.getExtras().getString("origin") != null && intent.getExtras().getString("origin").equals("helpshift");
    }
}
