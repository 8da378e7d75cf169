/*
 * Runs ConfigBuilder.build() only when the "com.adjust" SDK key is enabled, logging each call and
 * timing the build with StartTimeStats.
 */
package com.google.android.exoplayer2.text.cea;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.Config2;
import com.meldelix.wwf2.free.ConfigBuilder;

public class SafeAdjustCeaBridge {

    public static Config2 buildConfig(ConfigBuilder instance) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/bpz;->build()Lcom/meldelix/wwf2/free/bpy;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When the key is disabled, build() is never called and the caller gets
            // DexBridge.generateEmptyObject's result cast to Config2 rather than a literal null.
            return (Config2) DexBridge.generateEmptyObject("Lcom/meldelix/wwf2/free/bpy;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/bpz;->build()Lcom/meldelix/wwf2/free/bpy;");
        Config2 build = instance.build();
        // stopMeasure takes only the label, so it must repeat exactly the label given to
        // startMeasure above.
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/bpz;->build()Lcom/meldelix/wwf2/free/bpy;");
        return build;
    }
}
