/*
 * Handles push payloads that FcmBroadcastReceiver enqueues, on JobIntentService's worker thread.
 * handleMessage checks each intent in a fixed order. Conversation messages go to the conversation
 * notification manager, and messages whose "origin" extra is "helpshift" go to the Helpshift
 * manager. Any other message has its JSON "payload" flattened into the extras and is counted
 * through ZTrack. It is then sent either to the event bus, for the two referral redemption
 * collapse keys, or to the game notification manager.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.events.PushNotificationReceivedEvent;
import com.meldelix.words2.conversation.ConversationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FCM push notification handler
 */
public class FcmIntentService extends JobIntentService {
    /**
     * Value of the "origin" extra that marks a Helpshift message; the comparison is exact and
     * case-sensitive.
     */
    private static final String HELPSHIFT_BUNDLE_NAME = "helpshift";
    private static final String HELPSHIFT_BUNDLE_NAME_IDENTIFIER = "origin";
    private static String LOG_TAG = FcmIntentService.class.getSimpleName();

    @Override
    public void onHandleWork(Intent intent) {
        // A null intent is reported and skipped rather than thrown, so the queued job ends
        // normally.
        if (intent == null) {
            WFApplication.getInstance().caughtException(new NullPointerException("FcmIntentService::onHandleIntent intent is null"));
            return;
        }

        Bundle extras = intent.getExtras();
        // Intents with no extras carry nothing to route and are ignored.
        if (!extras.isEmpty()) {
            handleMessage(intent);
        }
    }

    private void handleMessage(Intent intent) {
        // Checked first, so a message that matches both the conversation test and the Helpshift
        // test goes to the conversation manager.
        if (ConversationUtils.isConversationPN(intent)) {
            W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
        } else if (isNotificationFromHelpshift(intent)) {
            W2ComponentProvider.get().provideHelpshiftNotificationManager().handleHelpshiftNotification(intent);
        } else {
            Bundle extras = intent.getExtras();
            // The flattened Bundle is written back with putExtras so the handlers below read the
            // merged keys from the intent itself.
            flattenMercuryPayload(extras);
            intent.putExtras(extras);
            // call ztrack
            W2ComponentProvider.get().provideZTrackManager().ztCount("notification_android",
                    "c2dm", "received", null, null, null, null);

            // Referral redemption PNs are dispatched on the event bus, the rest are game PNs
            String collapseKey = extras.getString("collapse_key");
            // A missing or empty collapse key fails this test and falls through to the game
            // handler.
            if (!TextUtils.isEmpty(collapseKey)
                && (collapseKey.equals("referral_redemption_recipient") || collapseKey.equals("referral_redemption_sender"))) {
                EventBus.getInstance().dispatchEvent(new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent));
            } else {
                //Game PNs
                W2ComponentProvider.get().provideGameNotificationManager().handleGameNotification(intent);
            }
        }
    }

    /* If a JSON "payload" is present in our bundle, its entries are copied
     * into the bundle itself so they can be read with bundle.getString("key")
     */
    private void flattenMercuryPayload(Bundle bundle) {
        final String payload = bundle.getString("payload");
        // With no payload, or an empty one, the bundle is left unchanged.
        if (!TextUtils.isEmpty(payload)) {
            try {
                // Only this constructor can throw JSONException, so a malformed payload leaves the
                // bundle untouched and the message still goes on to the handlers.
                JSONObject json = new JSONObject(payload);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if ("android".equalsIgnoreCase(key)) {
                        JSONObject android = json.optJSONObject("android");
                        if (android != null) {
                            // optString returns "" for a missing field, and the emptiness check
                            // then keeps it from overwriting existing extras. For example,
                            // {"android":{"alert":"Hi","subject":"Turn"},"gid":"42"} adds
                            // alert=Hi, title=Turn and gid=42.
                            String alert = android.optString("alert");
                            if (!TextUtils.isEmpty(alert)){
                                bundle.putString("alert", alert);
                            }

                            // The title is sent as "subject", so put it into "title"
                            String title = android.optString("subject");
                            if (!TextUtils.isEmpty(title)) {
                                bundle.putString("title", title);
                            }
                        }
                    } else {
                        // Top-level values overwrite same-named FCM data extras; a nested object
                        // or array is stored as its JSON text.
                        String value = json.optString(key);
                        if (!TextUtils.isEmpty(value)) {
                            bundle.putString(key, value);
                        }
                    }
                }
            } catch (JSONException e) {
                WFApplication.getInstance().caughtException(e);
            }
        }
    }

    //region Helpshift Methods

    /**
     * Checks if the notification is from helpshift by checking
     * the extras of the bundle and checking the type
     *
     * @param intent the received push notification intent
     * @return boolean isHelpshiftNotification
     */
    public boolean isNotificationFromHelpshift(Intent intent){
        // The null checks short-circuit, so a missing bundle or missing "origin" extra gives false
        // instead of throwing.
        return intent != null
                && intent.getExtras() != null
                && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER) != null
                && intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER).equals(HELPSHIFT_BUNDLE_NAME);
    }

    //endregion

}
