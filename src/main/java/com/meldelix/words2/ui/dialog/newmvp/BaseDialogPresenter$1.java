/*
 * Holds a lookup table from Event.Type ordinals to small case numbers.
 * BaseDialogPresenter.onEventDispatched switches on these numbers instead of on the enum directly.
 */
package com.meldelix.words2.ui.dialog.newmvp;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;

final class BaseDialogPresenter$1 {
    /**
     * Indexed by Event.Type ordinal. A 1 marks DISCONNECTED and a 0 means no case. The table is
     * built at class load.
     */
    static int[] eventTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogPresenter$1;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogPresenter$1;-><clinit>()V");
            initEventTypeOrdinals();
            startTimeStats.stopMeasure("Lcom/meldelix/words2/ui/dialog/newmvp/BaseDialogPresenter$1;-><clinit>()V");
        } else {
            initEventTypeOrdinals();
        }
    }

    static void initEventTypeOrdinals() {
        // The array is sized to the enum's constant count, so any event type's ordinal indexes in
        // bounds. Unmapped entries stay 0 and fall to the default case.
        eventTypeOrdinals = new int[Event.Type.values().length];
        // If the DISCONNECTED constant is absent at run time, the NoSuchFieldError is swallowed
        // and that entry simply stays 0.
        try {
            eventTypeOrdinals[Event.Type.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
