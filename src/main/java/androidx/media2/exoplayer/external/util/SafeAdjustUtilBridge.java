/*
 * Builds a new UtilObject on each call behind a check of the "com.adjust" key, returning null when
 * the key is disabled.
 */
package androidx.media2.exoplayer.external.util;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.UtilObject;

// Creates the object only while the Adjust SDK is enabled and times the construction.
public class SafeAdjustUtilBridge {
    public static UtilObject newUtilObject() {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/ze;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/ze;-><init>()V");
        // Nothing is cached: each enabled call constructs a fresh instance, and only this
        // constructor runs inside the timed span.
        UtilObject result = new UtilObject();
        instance.stopMeasure("Lcom/meldelix/wwf2/free/ze;-><init>()V");
        return result;
    }
}
