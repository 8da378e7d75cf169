/*
 * Handles broadcasts from the legacy cloud-to-device messaging service, and acts only when the
 * application's push manager is a LegacyC2dmManager; otherwise it reports an
 * IllegalStateException. Registration results update state held by that manager: the registration
 * id, the count of failed attempts and the time of the next attempt. The manager's delegate, when
 * present, is told of success or errors. Incoming messages go either to the conversation
 * notification manager or to a SyncService start, and a receipt is counted with the tracking
 * manager.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.conversation.ConversationUtils;
import com.meldelix.words2.syncservice.domain.SyncService;

public class C2dmReceiver extends BroadcastReceiver
{
  private static String LOG_TAG = C2dmReceiver.class.getSimpleName();
  private static final String ACTION_C2DM_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
  private static final String ACTION_C2DM_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

  public static void logIntent(Intent intent, String location)
  {
  }

  private void handleRegistration(Intent intent)
  {
    String registrationId = intent.getStringExtra("registration_id");
    String removedId = intent.getStringExtra("unregistered");
    String error = intent.getStringExtra("error");

    PushNotifManager pushNotifManager = WFApplication.getInstance().getPushNotifManager();

    // The branches run in this order, so an intent that carries both an error and an id is treated
    // as an error.
    if (error != null)
    {
      // A null result means the error code is not one the enum knows; it is passed to onError, and
      // the failure count and retry time stay as they are.
      C2dmReceiver$RegistrationError registrationError = C2dmReceiver$RegistrationError.getRegistrationError(error);
      if (registrationError != null)
      {
        // Clamping to zero means a negative stored count still gives one failure after the
        // increment.
        int previousFailures = Math.max(pushNotifManager.getPushNotifRegistrationFailedAttempts(), 0); // just in case we have not set this to 0 yet

        previousFailures++;

        setC2dmRegistrationFailedAttempts(previousFailures);

        // Will increase delay before the next attempt to register.
        int exponentialBackoff = 1;

        if (registrationError.shouldUseExponentialBackoff())
        {
          // The delay doubles with each failure: with 2 failures stored, the count becomes 3 and
          // the factor is 1 << 2 = 4.
          exponentialBackoff = 1 << (previousFailures - 1);
        }

        long retryAfterTime = registrationError.getRetryAfterTime();

        // The int factor is widened to long by the multiply. For example, a factor of 4 and a
        // retry time of 5000 ms put the next attempt 20000 ms from now.
        setC2dmRegistrationNextAttemptTime(System.currentTimeMillis() + exponentialBackoff * retryAfterTime);

        if (pushNotifManager.getDelegate() != null)
        {
          pushNotifManager.getDelegate().onRegisterationError(error, previousFailures);
        }
      }
      else
      {
        if (pushNotifManager.getDelegate() != null)
        {
          pushNotifManager.getDelegate().onError(error);
        }
      }
    }
    else if (removedId != null)
    {

      // Unregistering clears the id and resets the failure count, but does not notify the
      // delegate.
      setC2dmRegistrationId(null);
      setC2dmRegistrationFailedAttempts(0);
    }
    else if (registrationId != null)
    {
      setC2dmRegistrationId(registrationId);
      // Resetting the count means the next error starts the backoff factor at 1 again.
      setC2dmRegistrationFailedAttempts(0);

      if (pushNotifManager.getDelegate() != null)
      {
        pushNotifManager.getDelegate().onRegisterationSuccess();
      }
    }
  }

  private void handleMessage(Context context, Intent intent)
  {
    if (ConversationUtils.isConversationPN(intent)) {
      W2ComponentProvider.get().provideConversationNotificationManager().handleConversationNotification(intent);
    } else {
      Intent it = new Intent(context, SyncService.class);
      // SyncService receives the enum constant's name as a string and must parse it back.
      it.putExtra("PollType", SyncService.SyncServicePollType.d.toString());
      it.putExtra("ztrack_key", intent.getExtras().getString("ztrack_key"));
      context.startService(it);

      //push received via c2dm
      W2ComponentProvider.get().provideZTrackManager().ztCount(
          "notification_android",
          "c2dm",
          "received",
          null, null,
          null, null);
    }
  }

  public C2dmReceiver()
  {
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    PushNotifManager pushNotifManager = WFApplication.getInstance().getPushNotifManager();

    // Only intents that reach the legacy manager change registration state, so these broadcasts
    // cannot alter another manager's state.
    if (pushNotifManager instanceof LegacyC2dmManager)
    {
      if (ACTION_C2DM_REGISTRATION.equals(intent.getAction()))
      {
        handleRegistration(intent);
      }
      else if (ACTION_C2DM_RECEIVE.equals(intent.getAction()))
      {
        handleMessage(context, intent);
      }
    }
    else
    {
      WFApplication.getInstance().caughtException(new IllegalStateException("Trying to use C2dm Receiver without using a C2dm Manager"));
    }

  }

  /**
   * Each of these helpers looks up the push manager from the application again rather than holding
   * a reference.
   */
  private static void setC2dmRegistrationId(String registrationId)
  {
    WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationId(registrationId);
  }

  private static void setC2dmRegistrationFailedAttempts(int failedAttempts)
  {
    WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationFailedAttempts(failedAttempts);
  }

  private static void setC2dmRegistrationNextAttemptTime(long timeInMilliSeconds)
  {
    WFApplication.getInstance().getPushNotifManager().setPushNotifRegistrationNextAttemptTime(timeInMilliSeconds);
  }
}
