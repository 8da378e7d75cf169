/*
 * Hands out two shared default instances, a format filter and a bitrate estimator, by one pattern:
 * log, check the "com.adjust" key, then read a static INSTANCE between startMeasure and
 * stopMeasure calls that carry the same label. Callers get null whenever the key is disabled.
 */
package androidx.media2.exoplayer.external.trackselection;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.DefaultDynamicFormatFilter;
import com.meldelix.wwf2.free.DefaultTrackBitrateEstimator;

// Reads the static fields only while the Adjust SDK is enabled and times the access.
public class SafeAdjustTrackselectionBridge {
    public static BufferSizeAdaptationBuilder.DynamicFormatFilter getDynamicFormatFilter() {
        Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/yj;->b:Landroidx/media2/exoplayer/external/trackselection/BufferSizeAdaptationBuilder$DynamicFormatFilter;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // The disabled result is null, not a placeholder, so callers must check before using
            // the filter.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/yj;->b:Landroidx/media2/exoplayer/external/trackselection/BufferSizeAdaptationBuilder$DynamicFormatFilter;");
        // The timed span is only this static field read; no filter is built per call, so every
        // enabled call returns the same object.
        BufferSizeAdaptationBuilder.DynamicFormatFilter filter = DefaultDynamicFormatFilter.INSTANCE;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/yj;->b:Landroidx/media2/exoplayer/external/trackselection/BufferSizeAdaptationBuilder$DynamicFormatFilter;");
        return filter;
    }

    public static TrackBitrateEstimator getTrackBitrateEstimator() {
        Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/yn;->b:Landroidx/media2/exoplayer/external/trackselection/TrackBitrateEstimator;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Same null-on-disabled rule as the filter getter; the log line is written before this
            // check, so disabled calls are still logged.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/yn;->b:Landroidx/media2/exoplayer/external/trackselection/TrackBitrateEstimator;");
        TrackBitrateEstimator estimator = DefaultTrackBitrateEstimator.INSTANCE;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/yn;->b:Landroidx/media2/exoplayer/external/trackselection/TrackBitrateEstimator;");
        return estimator;
    }
}
