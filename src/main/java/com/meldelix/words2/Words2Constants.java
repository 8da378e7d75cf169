package com.meldelix.words2;

import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.analytics.domain.Words2InstallTracker;

public class Words2Constants {

    /**
     * The languages the client is localized into; ENGLISH_GB counts as ENGLISH.
     */
    public static final GameLanguage[] LOCALIZED_LANGUAGES = {
            GameLanguage.ENGLISH,
            GameLanguage.FRENCH,
            GameLanguage.GERMAN,
            GameLanguage.ITALIAN,
            GameLanguage.SPANISH,
            GameLanguage.PORTUGUESE,
            GameLanguage.PORTUGUESE_BRAZIL,
    };

    /**
     * Fast mode is offered in the languages of the localization.
     */
    public static final GameLanguage[] FAST_MODE_SUPPORTED_LANGUAGES_ON_CLIENT = LOCALIZED_LANGUAGES;

    /**
     * Dialog ids of the game screens. dialogOrdinal() starts above the ordinals of
     * Constants.DialogId, so ids of both kinds never meet in one callback.
     */
    public enum Words2DialogId {
        GameFragment_CoachRetired,
        GameFragment_TooManyOfflineGames,
        GameFragment_Generic,
        GameFragment_CorruptGameboard,
        ERROR,
        CORRUPT_GAME,
        WORDS_COACH_REMATCH,
        SOLO_PLAY_MAX_GAMES;

        private static final int FIRST_DIALOG_ID = 1000;

        public int dialogOrdinal() {
            return FIRST_DIALOG_ID + ordinal();
        }
    }

    /**
     * The Adjust settings of each store build. This build carries no Adjust app token for either
     * store, so the install tracker leaves Adjust off.
     */
    public enum W2AdjustConfig {
        GooglePlay(new Words2InstallTracker.AdjustConfig(null, "production", null)),
        Amazon(new Words2InstallTracker.AdjustConfig(null, "production", null));

        public final Words2InstallTracker.AdjustConfig adjustConfig;

        W2AdjustConfig(Words2InstallTracker.AdjustConfig adjustConfig) {
            this.adjustConfig = adjustConfig;
        }
    }
}
