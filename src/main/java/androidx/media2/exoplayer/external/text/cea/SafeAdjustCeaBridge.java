/*
 * Forwards one build call on a WwBuilder, logging it first; when the "com.adjust" key is disabled
 * it skips build and returns a placeholder from DexBridge.generateEmptyObject.
 */
package androidx.media2.exoplayer.external.text.cea;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.WwBuilder;
import com.meldelix.wwf2.free.ww;

// Runs the call only while the Adjust SDK is enabled and times it.
public class SafeAdjustCeaBridge {
    public static ww build(WwBuilder builder) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/wx;->build()Lcom/meldelix/wwf2/free/ww;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (ww) DexBridge.generateEmptyObject("Lcom/meldelix/wwf2/free/ww;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/wx;->build()Lcom/meldelix/wwf2/free/ww;");
        // Only build runs between the paired measure calls; if it throws, the exception propagates
        // and stopMeasure is not reached.
        ww result = builder.build();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/wx;->build()Lcom/meldelix/wwf2/free/ww;");
        return result;
    }
}
