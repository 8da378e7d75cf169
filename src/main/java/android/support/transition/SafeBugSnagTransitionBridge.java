/*
 * Fetches a ViewOverlay for a view through ViewOverlayFactory, gated on whether the "com.bugsnag"
 * SDK is enabled. Each call logs a descriptor, then either returns null or times the lookup with
 * StartTimeStats under that same descriptor.
 */
package android.support.transition;

import android.view.View;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ViewOverlay;
import com.meldelix.wwf2.free.ViewOverlayFactory;

public class SafeBugSnagTransitionBridge {
    // Measured call that yields null while the SDK is disabled.
    public static ViewOverlay safeGetOverlay(View view) {
        Logger.d("BugSnag|SafeDK: Call> Lcom/meldelix/wwf2/free/cg;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/cr;");
        if (!DexBridge.isSDKEnabled("com.bugsnag")) {
            // Callers get null here instead of an overlay and must handle it.
            return null;
        } else {
            StartTimeStats stats = StartTimeStats.getInstance();
            // The same descriptor string brackets the lookup in startMeasure and stopMeasure.
            stats.startMeasure("com.bugsnag", "Lcom/meldelix/wwf2/free/cg;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/cr;");
            ViewOverlay overlay = ViewOverlayFactory.getOverlay(view);
            stats.stopMeasure("Lcom/meldelix/wwf2/free/cg;->a(Landroid/view/View;)Lcom/meldelix/wwf2/free/cr;");
            return overlay;
        }
    }
}
