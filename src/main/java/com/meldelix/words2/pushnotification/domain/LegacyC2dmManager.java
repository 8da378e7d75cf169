/*
 * Registers for push through the legacy C2DM service instead of GCM. Registration needs push to be
 * supported and either an account change or a positive shouldRegister. It then disables the GCM
 * broadcast receiver, enables C2dmReceiver and starts the C2DM registration service with an intent
 * naming the app and the sender. No registration id comes back from this call.
 * requiresRegistrationReceiver returns true because the result arrives later as a registration
 * broadcast.
 */
package com.meldelix.words2.pushnotification.domain;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.WFApplication.InstallationSource;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LegacyC2dmManager extends PushNotifManager {
  private static final String C2DM_SENDER = "push-sender@mail.example";
  private static final String INTENT_PACKAGE_C2DM = "com.google.android.c2dm";
  private static final String INTENT_ACTION_C2DM_REGISTER = "com.google.android.c2dm.intent.REGISTER";

  @Inject
  LegacyC2dmManager(@Named("application_context") Context context) {
    super(context);
  }

  public void registerPushNotif(Context context, boolean isChangingAccount) {
    if (isPushNotifSupported(context)) {
      if (isChangingAccount || shouldRegister()) {
        // This is the reverse of GcmManager: the GCM receiver is turned off and C2dmReceiver on,
        // so incoming C2DM messages reach C2dmReceiver.
        ComponentName cn = new ComponentName(context, GcmBroadcastReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(cn,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);

        cn = new ComponentName(context, C2dmReceiver.class);
        pm = context.getPackageManager();
        pm.setComponentEnabledSetting(cn,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP);

        Intent registrationIntent = new Intent(INTENT_ACTION_C2DM_REGISTER);
        registrationIntent.setPackage(INTENT_PACKAGE_C2DM);

        // The C2DM service reads the "app" extra, a broadcast PendingIntent, to identify the
        // requesting package.
        registrationIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
        registrationIntent.putExtra("sender", C2DM_SENDER);

        context.startService(registrationIntent);
      }
    }
  }

  public void registerPushNotif(Context context) {
    this.registerPushNotif(context, false);
  }

  protected boolean requiresRegistrationReceiver() {
    return true;
  }

  @Override
  protected boolean checkInstallationSource() {
    InstallationSource source = WFApplication.getInstance().getAppSku().getInstallationSource();
    return (source == InstallationSource.GooglePlayStore) || (source == InstallationSource.AmazonAppstore);
  }
}
