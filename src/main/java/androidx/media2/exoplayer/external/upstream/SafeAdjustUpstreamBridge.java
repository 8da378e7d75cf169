/*
 * Exposes one shared default Predicate behind a check of the "com.adjust" key; only when the check
 * passes is DefaultPredicate.INSTANCE read, with that read wrapped by StartTimeStats start and
 * stop calls under one label.
 */
package androidx.media2.exoplayer.external.upstream;

import androidx.media2.exoplayer.external.util.Predicate;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.DefaultPredicate;

// Reads the static field only while the Adjust SDK is enabled and times the access.
public class SafeAdjustUpstreamBridge {
    public static Predicate getPredicate() {
        Logger.d("Adjust|SafeDK: SField> Lcom/meldelix/wwf2/free/yt;->a:Landroidx/media2/exoplayer/external/util/Predicate;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // A disabled key yields null, so a caller must check the result before testing
            // anything with it.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/yt;->a:Landroidx/media2/exoplayer/external/util/Predicate;");
        Predicate predicate = DefaultPredicate.INSTANCE;
        instance.stopMeasure("Lcom/meldelix/wwf2/free/yt;->a:Landroidx/media2/exoplayer/external/util/Predicate;");
        return predicate;
    }
}
