/*
 * Builds four static int arrays, each sized to one enum's constant count, that translate a
 * constant's ordinal into a fixed case number starting at 1. The static initializer fills them
 * once when the class loads. The table build is timed through StartTimeStats only when DexBridge
 * reports the com.adjust SDK enabled. Both branches call the same initSwitchMaps, so the tables
 * come out identical either way, and any constant not listed keeps the value 0 because Java
 * zero-fills new int arrays.
 */
package com.meldelix.words2;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.events.LocalizationEvent$Subtype;
import com.meldelix.words2.localization.ui.LocalizationGridDialog$DialogDisplay;

final class Words2UXActivity$9 {

    /**
     * Indexed by GameBoardMode ordinal: INVALID gives 1, FAST 2, CLASSIC 3, and any other constant
     * reads 0.
     */
    static int[] gameBoardModeSwitch = null;

    /**
     * Indexed by LocalizationGridDialog$DialogDisplay ordinal; the seven listed constants map to 1
     * through 7 in the order they are assigned below.
     */
    static int[] dialogDisplaySwitch = null;

    /**
     * Indexed by Event.Type ordinal; eight listed constants map to 1 through 8, and every other
     * constant of that enum reads 0.
     */
    static int[] eventTypeSwitch = null;

    /**
     * Indexed by LocalizationEvent$Subtype ordinal; eight listed constants map to 1 through 8.
     */
    static int[] localizationSubtypeSwitch = null;

    static {
        // The log line runs before any table exists, so the four arrays are still null at this
        // point.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/Words2UXActivity$9;-><clinit>()V");
        // The switch maps are only timed while the instrumented SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            // startMeasure and stopMeasure carry the same signature string and bracket only the
            // initSwitchMaps call.
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/Words2UXActivity$9;-><clinit>()V");
            // When the SDK is disabled, the tables are built without timing.
            initSwitchMaps();
            instance.stopMeasure("Lcom/meldelix/words2/Words2UXActivity$9;-><clinit>()V");
        } else {
            initSwitchMaps();
        }
    }

    /**
     * Each assignment sits in its own try, so a NoSuchFieldError for one missing constant skips
     * only that slot and leaves it 0. Without the separate tries, that error would abort class
     * initialization and the remaining entries.
     */
    static void initSwitchMaps() {
        // Sizing from values().length makes the table follow the enum; for example, an enum with
        // ten constants gives ten slots, eight filled with 1 to 8 and two left at 0.
        int[] subtypeMap = new int[LocalizationEvent$Subtype.values().length];
        localizationSubtypeSwitch = subtypeMap;
        try {
            // Case numbers follow assignment order, not ordinal order: f gets 1 whatever its
            // ordinal is.
            subtypeMap[LocalizationEvent$Subtype.f.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.s.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.a.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.c.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.b.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.g.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.m.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            localizationSubtypeSwitch[LocalizationEvent$Subtype.d.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        // The first write goes through the local eventTypeMap and later ones through the field;
        // both refer to the same array.
        int[] eventTypeMap = new int[Event.Type.values().length];
        eventTypeSwitch = eventTypeMap;
        try {
            eventTypeMap[Event.Type.y.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.w.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.n.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.V.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.aS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.aQ.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.P.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            eventTypeSwitch[Event.Type.O.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        // DialogDisplay gets seven entries; b is assigned last and so gets 7.
        int[] dialogDisplayMap = new int[LocalizationGridDialog$DialogDisplay.values().length];
        dialogDisplaySwitch = dialogDisplayMap;
        try {
            dialogDisplayMap[LocalizationGridDialog$DialogDisplay.a.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.d.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.e.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.f.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.g.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.c.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogDisplaySwitch[LocalizationGridDialog$DialogDisplay.b.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        // This table is built last; looking up GameBoardMode.CLASSIC in it returns 3.
        int[] boardModeMap = new int[GameBoardMode.values().length];
        gameBoardModeSwitch = boardModeMap;
        try {
            boardModeMap[GameBoardMode.INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameBoardModeSwitch[GameBoardMode.FAST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            gameBoardModeSwitch[GameBoardMode.CLASSIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
