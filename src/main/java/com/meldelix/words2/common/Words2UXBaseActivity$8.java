/*
 * Broadcast receiver that routes a deauthorization broadcast through handleReceive to its
 * activity's onUserDeauthorized. onReceive logs each call and, when the com.adjust SDK check
 * passes, wraps handleReceive in a StartTimeStats measurement. The public constructor follows the
 * activity's pattern: a helper logs and starts a measurement, the private constructor stores the
 * activity, and the measurement is then stopped.
 */
package com.meldelix.words2.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

final class Words2UXBaseActivity$8 extends BroadcastReceiver {
    final Words2UXBaseActivity activity;

    Words2UXBaseActivity$8(Words2UXBaseActivity activity) {
        // beginConstructorMeasure is evaluated before the delegated constructor runs, so the
        // measurement covers storing the activity.
        this(activity, beginConstructorMeasure());
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity$8;-><init>(Lcom/meldelix/words2/common/Words2UXBaseActivity;)V");
    }

    // the StartTimeStats parameter only tells this constructor apart from the one above
    private Words2UXBaseActivity$8(Words2UXBaseActivity activity, StartTimeStats startTimeStats) {
        this.activity = activity;
    }

    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity$8;-><init>(Lcom/meldelix/words2/common/Words2UXBaseActivity;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity$8;-><init>(Lcom/meldelix/words2/common/Words2UXBaseActivity;)V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/Words2UXBaseActivity$8;-><init>(Lcom/meldelix/words2/common/Words2UXBaseActivity;)V");
        return instance;
    }

    /**
     * The only place the broadcast reaches the activity; onUserDeauthorized itself ignores repeat
     * calls.
     */
    public void handleReceive(Context context, Intent intent) {
        activity.onUserDeauthorized();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/Words2UXBaseActivity$8;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        // When the check fails, the method returns here and handleReceive is not called.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/common/Words2UXBaseActivity$8;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        handleReceive(context, intent);
        instance.stopMeasure("Lcom/meldelix/words2/common/Words2UXBaseActivity$8;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}
