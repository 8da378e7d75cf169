/*
 * Fans one install referrer broadcast out to the receivers named in this receiver's own manifest
 * meta-data. onReceive looks itself up with GET_META_DATA, reads each meta-data value as a class
 * name, builds that class reflectively and calls its onReceive with the same context and intent.
 */
package com.meldelix.wwf3.analytics.domain;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Top level Install Referrer BroadcastReceiver. This BroadcastReceiver
 * receives the install referrer data, reads the receivers from its manifest meta-data,
 * loads them and forwards the intent to them.
 */

public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        ActivityInfo activityInfo = null;
        try {
            activityInfo = packageManager.getReceiverInfo(
                    new ComponentName(context, this.getClass().getName()),
                    PackageManager.GET_META_DATA);

            final Bundle metaData = activityInfo.metaData;
            // Bundle keys have no guaranteed order, so the order in which receivers are called is
            // not fixed.
            for (String key : metaData.keySet()) {
                final String broadcastReceiverClassFullName = metaData.getString(key);

                final Class<?> receiverClass = Class.forName(broadcastReceiverClassFullName);
                // The named class must be a BroadcastReceiver with an accessible no-argument
                // constructor for newInstance to succeed.
                final BroadcastReceiver broadcastReceiver = (BroadcastReceiver) receiverClass.newInstance();

                broadcastReceiver.onReceive(context, intent);
                new StringBuilder().append("Forwarding intent to : ").append(broadcastReceiverClassFullName);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
