package com.meldelix.wwf3.fab.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Maps each FabFtueState ordinal to the case number used by the switch in doSetFtueState, so
 * reordering the enum does not change which branch runs. A constant missing at run time leaves its
 * slot at 0, which falls to default. The array is built during class initialisation.
 */
final class FABMenu$4 {
    static int[] ftueStateOrdinals = null;

    static {
        Logger.d("BugSnag|SafeDK: Execution> Lcom/meldelix/wwf3/fab/ui/FABMenu$4;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.bugsnag")) {
            StartTimeStats.getInstance().startMeasure("com.bugsnag", "Lcom/meldelix/wwf3/fab/ui/FABMenu$4;-><clinit>()V");
            initFtueStateOrdinals();
            StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/fab/ui/FABMenu$4;-><clinit>()V");
        } else {
            initFtueStateOrdinals();
        }
    }

    static void initFtueStateOrdinals() {
        ftueStateOrdinals = new int[FABMenu$FabFtueState.values().length];
        try {
            ftueStateOrdinals[FABMenu$FabFtueState.FTUE_STAGE_ONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ftueStateOrdinals[FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_ONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ftueStateOrdinals[FABMenu$FabFtueState.FTUE_STAGE_TWO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ftueStateOrdinals[FABMenu$FabFtueState.WORDS_LIVE_FTUE_STAGE_TWO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ftueStateOrdinals[FABMenu$FabFtueState.CLOSED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
