/*
 * Implements ILogExtrasModelFactory by forwarding each interface method to a static factory that
 * builds the matching extras model: a string message goes to StringExtrasModel and a map goes to
 * MapExtrasModel. Each factory logs the call and, when the "com.adjust" SDK key is enabled, times
 * the constructor with StartTimeStats.
 */
package com.helpshift.logger.logmodels;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.MapExtrasModel;
import com.meldelix.wwf2.free.StringExtrasModel;

import java.util.Map;

public class LogExtrasModelFactory implements ILogExtrasModelFactory {

    @Override
    public ILogExtrasModel fromString(String tag, String message) {
        // Returns null when the key is disabled, so callers of the interface must accept a null
        // model from either method.
        return newStringExtrasModel(tag, message);
    }

    @Override
    public ILogExtrasModel fromMap(String tag, Map extrasMap) {
        return newMapExtrasModel(tag, extrasMap);
    }
    /**
     * The Map parameter is raw and is passed as is to the constructor, so the key and value types
     * of the map are not checked here.
     */
    public static MapExtrasModel newMapExtrasModel(String tag, Map extras) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/clq;-><init>(Ljava/lang/String;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/clq;-><init>(Ljava/lang/String;Ljava/util/Map;)V");
        MapExtrasModel mapExtrasModel = new MapExtrasModel(tag, extras);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/clq;-><init>(Ljava/lang/String;Ljava/util/Map;)V");
        return mapExtrasModel;
    }

    public static StringExtrasModel newStringExtrasModel(String tag, String message) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/clr;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf2/free/clr;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        StringExtrasModel stringExtrasModel = new StringExtrasModel(tag, message);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf2/free/clr;-><init>(Ljava/lang/String;Ljava/lang/String;)V");
        return stringExtrasModel;
    }
}
