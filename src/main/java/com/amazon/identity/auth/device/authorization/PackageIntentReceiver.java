/*
 * Broadcast receiver that, on any received intent, logs the intent's action and clears
 * ThirdPartyServiceHelper's cached service for the context. onReceive forwards to the instrumented
 * body only while com.amazon.identity.auth is enabled, timing it with StartTimeStats. Otherwise
 * the broadcast is ignored. LOG_TAG is assigned during class initialization only if the SDK is
 * enabled at that moment, and stays null otherwise.
 */
package com.amazon.identity.auth.device.authorization;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amazon.identity.auth.map.device.utils.MAPLog;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class PackageIntentReceiver extends BroadcastReceiver {
	/**
	 * Set by initLogTag to the class's fully qualified name.
	 */
	private static String LOG_TAG;

	static {
        Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><clinit>()V");
        // With the SDK disabled, initLogTag is skipped and LOG_TAG stays null for later MAPLog
        // calls.
        if (DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><clinit>()V");
            initLogTag();
            startTimeStats.stopMeasure("Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><clinit>()V");
        }
    }

	static void initLogTag() {
		LOG_TAG = PackageIntentReceiver.class.getName();
	}

	public PackageIntentReceiver() {
		// stopMeasure runs after construction whether or not the private constructor managed to
		// start a measure.
		this(logExecution("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><init>()V"));
		StartTimeStats.getInstance().stopMeasure("Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><init>()V");
	}

	/**
	 * The parameter is not read. The execution message logged here was already logged by
	 * logExecution, so each construction logs it twice.
	 */
	private PackageIntentReceiver(final StartTimeStats startTimeStats) {
        super();
        Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><init>()V");
        // The boolean result is discarded, so construction proceeds the same way when the SDK is
        // disabled.
        DexBridge.startMeasureIfSDKEnabled("com.amazon.identity.auth|Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;-><init>()V");
    }

	// Logs the constructor execution and returns the stats instance that measures it.
	private static StartTimeStats logExecution(final String message) {
		Logger.d(message);
		return StartTimeStats.getInstance();
	}

	/**
	 * Reached from onReceive only while the SDK is enabled. The action goes only into the log, so
	 * every intent delivered here clears the cached service.
	 */
	public void safedk_PackageIntentReceiver_onReceive_ecb014cd45a29b7d33a8760a13a66bf5(final Context context, final Intent intent) {
		MAPLog.i(LOG_TAG, "Package Intent Received. Clearing Service Data. action="
				+ safedk_Intent_getAction_830d35ee9f1cbab50142a5e61188aff0(intent));
		// Clearing happens regardless of the action value, including for a null intent.
		ThirdPartyServiceHelper.clearCachedService(context);
	}

	// Null-safe Intent.getAction(); a null intent yields SafeDK's empty string object.
	public static String safedk_Intent_getAction_830d35ee9f1cbab50142a5e61188aff0(Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getAction()Ljava/lang/String;");
		if (intent == null) {
			// Avoids a NullPointerException when the system or a caller passes a null intent.
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		}
		return intent.getAction();
	}

	@Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("LoginwithAmazon|SafeDK: Execution> Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        if (DexBridge.isSDKEnabled("com.amazon.identity.auth")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.amazon.identity.auth", "Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
            safedk_PackageIntentReceiver_onReceive_ecb014cd45a29b7d33a8760a13a66bf5(context, intent);
            startTimeStats.stopMeasure("Lcom/amazon/identity/auth/device/authorization/PackageIntentReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        }
    }
}
