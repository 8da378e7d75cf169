/*
 * Does the background work for queued push messages. It reports a null intent and ignores intents
 * that have no extras. Conversation pushes and pushes whose "origin" extra matches a set constant
 * each go to their own managers. Any other push has its JSON "payload" string spread into
 * top-level extras, and a receipt is counted. Two referral collapse keys are then dispatched on
 * the event bus, and everything else goes to the game notification manager.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.events.PushNotificationReceivedEvent;
import com.meldelix.words2.conversation.ConversationUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends JobIntentService {
  private static String LOG_TAG = GcmIntentService.class.getSimpleName();
  private static final String HELPSHIFT_BUNDLE_NAME = "helpshift";
  private static final String HELPSHIFT_BUNDLE_NAME_IDENTIFIER = "origin";

  @Override
  protected void onHandleWork(Intent intent) {
    if (intent == null) {
      // A null intent is reported as a caught exception instead of crashing the job.
      WFApplication.getInstance().caughtException(new NullPointerException("GcmIntentService::onHandleIntent intent is null"));
    } else {
      Bundle extras = intent.getExtras();
      GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
      // The getMessageType() intent parameter must be the intent you received
      // in your BroadcastReceiver.
      gcm.getMessageType(intent);

      if (!extras.isEmpty()) { //making sure that intent has payload in extras
        handleMessage(intent);
      }
    }
  }

  private void handleMessage(Intent intent) {

    if (ConversationUtils.isConversationPN(intent)) {
      W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
    } else if (isNotificationFromHelpshift(intent)) {
      W2ComponentProvider.get().provideHelpshiftNotificationManager().handleHelpshiftNotification(intent);
    } else {
      Bundle extras = intent.getExtras();
      flattenMercuryPayload(extras);
      // The flattened bundle is merged back into the intent, so the handlers below can read the
      // new top-level keys.
      intent.putExtras(extras); // Replace existing intent extras with our flatten ones.

      //push received via gcm
      W2ComponentProvider.get().provideZTrackManager().ztCount(
          "notification_android",
          "c2dm",
          "received",
          null, null,
          null, null);

      String collapseKey = extras.getString("collapse_key");

      // The isEmpty check keeps a missing collapse key out of the equals calls.
      if (!TextUtils.isEmpty(collapseKey) && (collapseKey.equals("referral_redemption_recipient") ||
          collapseKey.equals("referral_redemption_sender"))) {
        EventBus.getInstance().dispatchEvent(new PushNotificationReceivedEvent(Event.Type.PUSH_NOTIFICATION_RECEIVED, intent));
      } else {
        W2ComponentProvider.get().provideGameNotificationManager().handleGameNotification(intent);
      }
    }
  }

  /**
   * For example, a payload of {"android":{"alert":"Hi","subject":"T"},"n":"7"} adds alert=Hi,
   * title=T and n=7 to the bundle. Keys already in the bundle are overwritten.
   */
  private void flattenMercuryPayload(Bundle bundle) {
    // Check to see if the payload wasn't flatten into the top level of the bundle
    String mercuryPayload = bundle.getString("payload");
    // If there is no payload string, the bundle is left as it is.
    if (!TextUtils.isEmpty(mercuryPayload)) {
      try {
        JSONObject payload = new JSONObject(mercuryPayload);
        Iterator keys = payload.keys();
        while (keys.hasNext()) {
          String key = (String) keys.next();
          if ("android".equalsIgnoreCase(key)) {
            JSONObject androidPayload = payload.optJSONObject("android");
            if (androidPayload != null) {
              String alert = androidPayload.optString("alert");
              if (!TextUtils.isEmpty(alert)) {
                bundle.putString("alert", alert);
              }
              String title = androidPayload.optString("subject");
              if (!TextUtils.isEmpty(title)) {
                bundle.putString("title", title);
              }
            }
          } else {
            // A nested object or array is stored as its JSON text, and keys with empty values are
            // skipped.
            String value = payload.optString(key);
            if (!TextUtils.isEmpty(value)) {
              bundle.putString(key,value);
            }
          }
        }
      } catch (JSONException e) {
        // Only the JSONObject constructor can throw here, so a payload that fails to parse leaves
        // the bundle unchanged.
        WFApplication.getInstance().caughtException(e);
      }
    }
  }

  /**
   * The checks run in order and stop at the first false, so a null intent, null extras or a
   * missing "origin" extra all return false before equals is called.
   */
  public boolean isNotificationFromHelpshift(Intent intent) {
    return intent != null &&
        intent.getExtras() != null &&
        intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER) != null &&
        intent.getExtras().getString(HELPSHIFT_BUNDLE_NAME_IDENTIFIER).equals(HELPSHIFT_BUNDLE_NAME);
  }

}
