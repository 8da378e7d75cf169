/*
 * Wraps one call that takes a View so it runs only while the com.adjust SDK is enabled. Each call
 * is logged, and the wrapped call is timed on the shared StartTimeStats singleton between
 * startMeasure and stopMeasure.
 */
package androidx.transition;

import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.alc;
import com.meldelix.wwf2.free.all;

public class SafeAdjustTransitionBridge {

    // Calls alc.a_3 under SafeDK start-time measurement; returns null while the Adjust SDK is disabled.
    public static all safedk_alc_a_be6c4916bb9fb31f32290b688f768cc4(View view) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/alc;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/all;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/alc;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/all;");
        all result = alc.a_3(view);
        // stopMeasure is keyed by the method signature alone, without the SDK name given to
        // startMeasure. If a_3 throws, this line is skipped and the measure is never stopped.
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/alc;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/all;");
        return result;
    }
}
