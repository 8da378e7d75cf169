/*
 * Error callback given to the WebView client when createWebView builds the WebView. Each reported
 * message goes to AdViewLogic.reportError, tagged with the activity id captured at creation time.
 * The static wrapper skips the call when DexBridge reports com.adjust disabled, and otherwise
 * times it with StartTimeStats.
 */
package com.ironsource.sdk.ISNAdView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.AdViewLogic;

final class ISNAdView$3 implements ISNAdView.ErrorReporter {
    final ISNAdView val$adView;
    final String val$activityId;

    @Override
    public final void reportOnError(String errorMessage) {
        // The logic is read from the view each time an error arrives, not captured when the
        // reporter is built.
        safedk_AdViewLogic_reportError(ISNAdView.access$5200(this.val$adView), this.val$activityId, errorMessage);
    }

    public static void safedk_AdViewLogic_reportError(AdViewLogic pObj, String str, String str2) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
        pObj.reportError(str, str2);
        instance.stopMeasure("Lcom/meldelix/wwf2/free/xu;->a(Ljava/lang/String;Ljava/lang/String;)V");
    }

    ISNAdView$3(ISNAdView adView, String str) {
        this.val$adView = adView;
        this.val$activityId = str;
    }
}
