/*
 * Broadcast receiver that shows or hides a MoPubView's ad when the device is unlocked or the
 * screen turns off, wrapped in SafeDK logging and timing. onReceive returns at once unless
 * DexBridge reports the com.mopub SDK enabled. Otherwise it starts a StartTimeStats measurement,
 * runs the handler method and then stops the measurement. The handler acts only when the screen
 * counts as visible and the intent is non-null.
 */
package com.mopub.mobileads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mopub.common.util.Visibility;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class ScreenStateReceiver extends BroadcastReceiver {
    /**
     * The view whose ad visibility changes; its context, not the broadcast's, drives the screen
     * check.
     */
    final MoPubView moPubView;

    /**
     * The StartTimeStats argument is ignored; it exists so logConstruction's logging runs before
     * this body. The body logs, starts a measurement if the SDK is enabled, and stores the view.
     */
    private ScreenStateReceiver(MoPubView moPubView, StartTimeStats startTimeStats) {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/MoPubView$1;-><init>(Lcom/mopub/mobileads/MoPubView;)V");
        DexBridge.startMeasureIfSDKEnabled("com.mopub|Lcom/mopub/mobileads/MoPubView$1;-><init>(Lcom/mopub/mobileads/MoPubView;)V");
        this.moPubView = moPubView;
    }

    /**
     * The measurement stopped here is the one the private constructor started, so the timing
     * brackets the field assignment.
     */
    ScreenStateReceiver(MoPubView moPubView) {
        this(moPubView, logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/mopub/mobileads/MoPubView$1;-><init>(Lcom/mopub/mobileads/MoPubView;)V");
    }

    // Logs the construction before the delegating constructor runs.
    private static StartTimeStats logConstruction() {
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/MoPubView$1;-><init>(Lcom/mopub/mobileads/MoPubView;)V");
        return StartTimeStats.getInstance();
    }

    public void safedk_MoPubView$1_onReceive_b1257b613ba990fde811293775261c5b(Context context, Intent intent) {
        // A null intent or any other action leaves visibility unchanged.
        if(Visibility.isScreenVisible(this.moPubView.getContext()) && intent != null) {
            String intentAction = safedk_Intent_getAction_830d35ee9f1cbab50142a5e61188aff0(intent);
            if("android.intent.action.USER_PRESENT".equals(intentAction)) {
                // USER_PRESENT passes 0 and SCREEN_OFF passes 8, the values of View.VISIBLE and
                // View.GONE.
                this.moPubView.setAdVisibility(0);
            } else if("android.intent.action.SCREEN_OFF".equals(intentAction)) {
                this.moPubView.setAdVisibility(8);
            }
        }

    }

    public static String safedk_Intent_getAction_830d35ee9f1cbab50142a5e61188aff0(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getAction()Ljava/lang/String;");
        // The handler above never passes null, so callers elsewhere are the only way to reach this
        // branch.
        if(intent == null) {
            String emptyAction = (String)DexBridge.generateEmptyObject("Ljava/lang/String;");
            return emptyAction;
        }

        return intent.getAction();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //Brodcast receiver hook
        Logger.d("MoPub|SafeDK: Execution> Lcom/mopub/mobileads/MoPubView$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // While the SDK is disabled, broadcasts never change ad visibility.
        if(!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }

        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubView$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        this.safedk_MoPubView$1_onReceive_b1257b613ba990fde811293775261c5b(context, intent);
        // Stop runs only if the handler returns normally; an exception leaves the measurement
        // open.
        startTimeStats.stopMeasure("Lcom/mopub/mobileads/MoPubView$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}
