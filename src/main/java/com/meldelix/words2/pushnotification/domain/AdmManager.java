/*
 * Registers the app with Amazon Device Messaging when the device and installation allow it.
 * registerPushNotif first checks support: OS version, an Amazon Appstore install, both receive
 * permissions, the manifest receivers and the presence of the ADM class. It then starts
 * registration when forced, or when no id is stored and the back-off time has passed. The results
 * arrive through ADMService's callbacks, which store either the registration id or the next
 * attempt time that shouldRegister reads.
 */
package com.meldelix.words2.pushnotification.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import com.amazon.device.messaging.ADM;
import com.meldelix.words2.WFApplication;
import com.meldelix.wwf3.WFApplication.InstallationSource;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class AdmManager extends PushNotifManager {
    @Inject
    AdmManager(@Named("application_context") Context appContext) {
        super(appContext);
    }

    @Override
    protected boolean shouldRegister() {
        // Both conditions must hold: a stored id blocks re-registration, and after a failure the
        // attempt time set by ADMService must already be in the past, e.g. a time one week ahead
        // keeps this false for that week.
        return TextUtils.isEmpty(getPushNotifRegistrationId())
                && getPushNotifRegistrationNextAttemptTime() < System.currentTimeMillis();
    }

    @Override
    public void registerPushNotif(Context context, boolean force) {
        ADM adm = new ADM(context);

        if (!isPushNotifSupported(context))
            return;

        // Forcing skips only the stored-id and back-off check; an unsupported setup has already
        // returned above.
        if (force || shouldRegister()) {
            adm.startRegister();
        }
    }

    @Override
    public void registerPushNotif(Context context) {
        registerPushNotif(context, false);
    }

    @Override
    public boolean isPushNotifSupported(Context context) {
        // Devices below API 15 are never supported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return false;
        }
        // The checks run in order and the first failed one returns false.
        if (!checkInstallationSource())
            return false;
        if (!hasPushNotifPermissions(context)) {
            return false;
        }
        if (!isReceiverRegistered(context)) {
            return false;
        }
        if (!isADMLibraryAvailable())
            return false;

        return true;
    }

    protected boolean checkInstallationSource() {
        // Only Amazon Appstore installs use ADM.
        return WFApplication.getInstance().getAppSku().getInstallationSource() == InstallationSource.AmazonAppstore;
    }

    private static boolean isADMLibraryAvailable() {
        try {
            // Probing by class name lets a build without the ADM library report false instead of
            // failing.
            Class.forName("com.amazon.device.messaging.ADM");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean hasPushNotifPermissions(Context context) {
        final String packageName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();
        // The ADM receive permission and the app-specific
        // "<package>.permission.RECEIVE_ADM_MESSAGE" permission must both be granted.
        final int recievePermission = pm.checkPermission(
                "com.amazon.device.messaging.permission.RECEIVE", packageName);
        final int recieveADMPermission = pm.checkPermission(packageName
                + ".permission.RECEIVE_ADM_MESSAGE", packageName);

        if (recievePermission != PackageManager.PERMISSION_GRANTED
                || recieveADMPermission != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Verifies that both the ADMMessageReceiver and the ADMMessageHandler class
     * have been registered in the manifest.
     *
     * @param context
     * @return true if the package was properly registered; false otherwise.
     */
    private boolean isReceiverRegistered(Context context) {
        boolean registered = true;

        //
        // Verify Receiver is registered
        //
        final String packageName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();

        final Intent messageReceiverIntent = new Intent(
                "com.amazon.device.messaging.intent.RECEIVE");
        // With the package name as its category, the query matches only receivers whose intent
        // filter declares that category.
        messageReceiverIntent.addCategory(packageName);

        final Intent registrationReceiverIntent = new Intent(
                "com.amazon.device.messaging.intent.REGISTRATION");
        registrationReceiverIntent.addCategory(packageName);

        final List<ResolveInfo> messageReceivers = pm.queryBroadcastReceivers(
                messageReceiverIntent, 0);

        final List<ResolveInfo> registrationReceivers = pm
                .queryBroadcastReceivers(registrationReceiverIntent, 0);

        // Both the message and the registration receivers must resolve; if either is missing, the
        // app is not registered.
        if (messageReceivers.isEmpty() || registrationReceivers.isEmpty()) {
            registered = false;
        }

        return registered;
    }
}
