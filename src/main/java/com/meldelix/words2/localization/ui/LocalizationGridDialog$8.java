/*
 * Holds lookup tables that turn the ordinals of five enums into the small case numbers used by the
 * switches in the grid dialog's listeners. For example, the button and cancel handlers use
 * localizationSubtypeMap. Each array is sized to its enum's constant count at run time and filled
 * once in the static initializer. Any constant left unassigned keeps 0, which matches no case.
 */
package com.meldelix.words2.localization.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.events.LocalizationEvent$Subtype;

final class LocalizationGridDialog$8
{
    /**
     * Indexed by LocalizationEvent$Subtype ordinal, holding values 1 to 14. The fields are null
     * only until the static block below runs on first use of the class.
     */
    static int[] localizationSubtypeMap = null;
    static int[] resultTypeMap = null;
    static int[] dialogExperienceMap = null;
    static int[] visibleComponentsMap = null;
    static int[] classicAndFastModeMap = null;
    
    static {
        // Logs entry into class initialization before the tables are built.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/localization/ui/LocalizationGridDialog$8;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/words2/localization/ui/LocalizationGridDialog$8;-><clinit>()V");
            // The maps are filled inside a start-time measurement for the "com.adjust" SDK when
            // DexBridge reports it enabled, and without it otherwise.
            initSwitchMaps();
            // Ends the measurement using the same signature string that was passed to
            // startMeasure.
            instance.stopMeasure("Lcom/meldelix/words2/localization/ui/LocalizationGridDialog$8;-><clinit>()V");
        } else {
            initSwitchMaps();
        }
    }

    /**
     * Each assignment sits in its own try. If the enum at run time lacks a constant, the
     * NoSuchFieldError is swallowed: only that entry stays 0 and the other tables still load.
     */
    static void initSwitchMaps() {
        // Sized from values().length, so every ordinal of the enum at run time is a valid index.
        LocalizationGridDialog$8.classicAndFastModeMap = new int[GameBoardMode.values().length];
        try {
            // CLASSIC is 1 and FAST is 2; any other board mode stays 0.
            LocalizationGridDialog$8.classicAndFastModeMap[GameBoardMode.CLASSIC.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.classicAndFastModeMap[GameBoardMode.FAST.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        LocalizationGridDialog$8.visibleComponentsMap = new int[LocalizationGridDialog$GridDialogVisibleComponents.values().length];
        try {
            LocalizationGridDialog$8.visibleComponentsMap[LocalizationGridDialog$GridDialogVisibleComponents.FAST_MODE_AND_LANGUAGES.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.visibleComponentsMap[LocalizationGridDialog$GridDialogVisibleComponents.LANGUAGES_ONLY.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.visibleComponentsMap[LocalizationGridDialog$GridDialogVisibleComponents.FAST_MODE_ONLY.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // LocalizationGridDialog$9 switches on this table. The value 1 (FTUE) takes its FTUE
        // branch, and every other value, including REMATCH's 5, goes to the default branch.
        LocalizationGridDialog$8.dialogExperienceMap = new int[LocalizationGridDialog$DialogExperience.values().length];
        try {
            LocalizationGridDialog$8.dialogExperienceMap[LocalizationGridDialog$DialogExperience.FTUE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.dialogExperienceMap[LocalizationGridDialog$DialogExperience.CREATE_GAME.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.dialogExperienceMap[LocalizationGridDialog$DialogExperience.SOLO_PLAY.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.dialogExperienceMap[LocalizationGridDialog$DialogExperience.SMART_MATCH.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.dialogExperienceMap[LocalizationGridDialog$DialogExperience.REMATCH.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // LANGUAGE_SELECTION is 1, LANGUAGE_SELECTION_SECONDARY is 2 and DISMISS is 3.
        LocalizationGridDialog$8.resultTypeMap = new int[LocalizationGridDialog$ResultType.values().length];
        try {
            LocalizationGridDialog$8.resultTypeMap[LocalizationGridDialog$ResultType.LANGUAGE_SELECTION.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.resultTypeMap[LocalizationGridDialog$ResultType.LANGUAGE_SELECTION_SECONDARY.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.resultTypeMap[LocalizationGridDialog$ResultType.DISMISS.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        // For example, Versus_CreateGame gets 3, which the handlers turn into the source
        // "friends", and Profile_CreateGame gets 6, which becomes "profiles".
        LocalizationGridDialog$8.localizationSubtypeMap = new int[LocalizationEvent$Subtype.values().length];
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.SmartMatch_CreateGame.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Soloplay_CreateGame.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Versus_CreateGame.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Leaderboard_CreateGame.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Recommended_CreateGame.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Profile_CreateGame.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.DeepLink_CreateGame.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Discover_CreateGame.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Discover_Alpha_CreateGame.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.Discover_Secondary_CreateGame.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.DiscoverProfileCard_CreateGame.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.DiscoverProfileCard_Alpha_CreateGame.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.DiscoverProfileCard_Secondary_CreateGame.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            // EntryNotif_CreateGame is the highest number, 14, and becomes "entry_notif" in the
            // handlers.
            LocalizationGridDialog$8.localizationSubtypeMap[LocalizationEvent$Subtype.EntryNotif_CreateGame.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
