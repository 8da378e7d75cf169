package com.meldelix.sdk.cna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Process-wide entry point: the version, the initialized flag and the listener are static, so
 * every caller in the process shares them.
 */
public final class MeldelixCNA {
    private static String version = "1.0";
    private static boolean initialized = false;

    // Static initialization is timed by SafeDK when the Adjust SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
            // The body is empty, so skipping it when the check fails changes only the timing
            // record, not the class state.
            runStaticInitializer();
            instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
        }
    }

    @NonNull
    public static String getVersion() {
        return version;
    }

    /**
     * Initializes the library without an event listener.
     */
    public static BroadcastReceiver initialize(@NonNull Context applicationContext) {
        return initialize(applicationContext, null);
    }

    /**
     * Initializes the library.
     * @param eventListener listener notified of the supported events, or null for none
     * @return the registered receiver, or null if there is no listener or the library was already initialized
     */
    public static BroadcastReceiver initialize(@NonNull Context applicationContext, EventListener eventListener) {
        MeldelixCNAReceiver receiver = null;

        // Nothing to do if we've already been initialized.
        if (initialized) {
            // A second call leaves the first listener in place, because the check comes before the
            // assignment.
            return null;
        }

        // Store the event listener.
        listener = eventListener;

        // Create the listener and register it to notify us of the supported events.
        if (listener != null) {
            receiver = new MeldelixCNAReceiver();

            String[] events = MeldelixCNAEvent.getSupportedEvents();
            // Reads exactly five entries, so getSupportedEvents must return at least five or this
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 5; i++) {
                String event = events[i];
                IntentFilter intentFilter = new IntentFilter(event);
                // One receiver is registered once per event, so a single unregisterReceiver call
                // on the LocalBroadcastManager removes every filter.
                LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, intentFilter);
            }
        }

        // Report the successful initialization.
        MeldelixCNAEvent.create("initialize_library", "success").send(applicationContext);
        initialized = true;

        return receiver;
    }

    /**
     * Returns whether the library has been initialized or not.
     * @return initialized
     */
    public static boolean isInitialized() {
        return initialized;
    }

    // Body of the static initializer measured by SafeDK; it has no work of its own.
    static void runStaticInitializer() {}

    static MeldelixCNA.EventListener listener = null;

    public interface EventListener {
        void onCNAEventReceived(Context context, Intent intent);
    }
}
