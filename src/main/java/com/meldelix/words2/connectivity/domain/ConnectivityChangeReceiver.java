/*
 * Forwards each received broadcast to the application's connectivity manager, which then re-reads
 * the network state. The public constructor logs through a static helper before it delegates, then
 * stops a start-time measurement. onReceive logs first and returns early unless DexBridge reports
 * the SDK enabled. Otherwise it runs handleReceive between startMeasure and stopMeasure on the
 * same StartTimeStats instance.
 */
package com.meldelix.words2.connectivity.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    /**
     * The argument is ignored; this constructor exists only so the public one can run a static
     * call before delegating.
     */
    private ConnectivityChangeReceiver(StartTimeStats stats) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;-><init>()V");
    }

    public ConnectivityChangeReceiver() {
        // Java requires this(...) to come first, but its argument is evaluated before the
        // delegated body runs, so logConstruction's log line is written first.
        this(logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;-><init>()V");
    }

    // Logs the construction before the delegated constructor runs
    private static StartTimeStats logConstruction() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;-><init>()V");
        return StartTimeStats.getInstance();
    }

    /**
     * The intent is not inspected; the manager reads the current state from the system service
     * itself.
     */
    public void handleReceive(Context context, Intent intent) {
        Words2Application.getInstance().getConnectivityManager().onReceive(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // When this check fails the broadcast does not reach the connectivity manager, so its
        // state is not refreshed by this broadcast.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        handleReceive(context, intent);
        instance.stopMeasure("Lcom/meldelix/words2/connectivity/domain/ConnectivityChangeReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}
