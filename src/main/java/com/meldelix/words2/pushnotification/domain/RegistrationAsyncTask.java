/*
 * Runs the blocking GCM registration for a GcmManager off the main thread and writes the outcome
 * back into that manager. On success it stores the id, resets failures and records the app
 * version. On failure it clears the id, stores Integer.MIN_VALUE as the version so shouldRegister
 * asks again, and schedules a retry with a doubling delay.
 */
package com.meldelix.words2.pushnotification.domain;

import android.os.AsyncTask;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.wwf2.free.R;

class RegistrationAsyncTask extends AsyncTask<Void, Void, Void> {
  final GcmManager manager;

  RegistrationAsyncTask(GcmManager manager) {
    super();

    this.manager = manager;
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      // Locking on the shared GoogleCloudMessaging instance makes overlapping tasks run one at a
      // time. shouldRegister is re-checked inside the lock, after any earlier task has finished.
      synchronized (manager.mGcm) {
        if (manager.shouldRegister()) {

          String id = manager.mGcm.register(manager.getGcmSender());

          manager.setPushNotifRegistrationId(id);
          manager.setPushNotifRegistrationFailedAttempts(0);

          manager.setPushNotifAppVersion(ApplicationUtils.getVersionCode(WFApplication.getInstance().getApplicationContext()));
        }

        if (manager.getDelegate() != null) {
          manager.getDelegate().onRegisterationSuccess();
          // The refresh time is set only when a delegate exists. With a days value of 7, for
          // example, it is now + 86,400,000 × 7 = 604,800,000 ms.
          manager.setPushNotifRegistrationNextAttemptTime(System.currentTimeMillis() +
              1000 * 60 * 60 * 24 * (long) WFApplication.getInstance().getResources().getInteger(R.integer.days_till_update_push_notif_token));
        }
      }

    } catch (Exception e) {
      manager.setPushNotifRegistrationId(null);
      manager.setPushNotifAppVersion(Integer.MIN_VALUE);

      int failure = Math.max(manager.getPushNotifRegistrationFailedAttempts(), 0);
      failure++;

      // Only log every fourth time
      if (failure % 4 == 0) {
        WFApplication.getInstance().caughtException(e);
      }

      manager.setPushNotifRegistrationFailedAttempts(failure);
      // The delay doubles with each failure: 1 s after the first, 2 s after the second, 8 s after
      // the fourth.
      long nextAttemptTime = System.currentTimeMillis() + (1 << (failure - 1)) * 1000L;
      manager.setPushNotifRegistrationNextAttemptTime(nextAttemptTime);

      if (manager.getDelegate() != null) {
        manager.getDelegate().onRegisterationError(e.getMessage(), failure);
      }
    }

    return null;
  }
}
