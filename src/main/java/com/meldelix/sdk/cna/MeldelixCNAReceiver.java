/*
 * A BroadcastReceiver that hands each intent it receives to the static listener stored by
 * MeldelixCNA.initialize, which creates this receiver and registers it with LocalBroadcastManager
 * for the supported events only when that listener is not null. Both construction and onReceive
 * report timing to SafeDK's StartTimeStats under "com.adjust".
 */
package com.meldelix.sdk.cna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Forwards each locally broadcast event to the listener stored by MeldelixCNA.initialize.
 */
final class MeldelixCNAReceiver extends BroadcastReceiver {
    MeldelixCNAReceiver() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
        // The "com.adjust|" prefix joins the SDK key and the method signature in one argument,
        // unlike the two-argument startMeasure used in onReceive.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
    }

    public void dispatchEvent(Context context, Intent intent) {
        // Relies on initialize having stored a non-null listener before registering this receiver.
        MeldelixCNA.listener.onCNAEventReceived(context, intent);
    }

    // Events are only forwarded while the Adjust SDK is enabled in SafeDK.
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // Dispatch sits between startMeasure and stopMeasure, so the listener's own running time
        // is counted in the measurement.
        dispatchEvent(context, intent);
        instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}
