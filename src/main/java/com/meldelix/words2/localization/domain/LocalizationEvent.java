/*
 * An Event that carries a game-language change together with its context: the new language, the
 * previous one, the board mode, and a Subtype naming where game creation started. The first
 * constructor sets previousLanguage to UNSUPPORTED, while the second takes it as an argument.
 * createEventDefaultLanguageSet uses the second constructor with Subtype.None and
 * GameBoardMode.INVALID. previousLanguage is final, but the other three fields are public and
 * non-final, so any holder of the event can overwrite them after construction.
 */
package com.meldelix.words2.localization.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;

public class LocalizationEvent extends Event
{
    /**
     * Used when there is no earlier language to report; previousLanguage then reads UNSUPPORTED,
     * which is how this case can be told apart.
     */
    public LocalizationEvent(Type eventType, GameLanguage newLanguageValue, Subtype subtype, GameBoardMode boardMode)
    {
        super(eventType);
        this.language = newLanguageValue;
        this.subtype = subtype;
        this.previousLanguage = GameLanguage.UNSUPPORTED;
        this.boardMode = boardMode;
    }

    public LocalizationEvent(Type eventType, GameLanguage newLanguageValue, Subtype subtype, GameBoardMode boardMode, GameLanguage previousLanguage)
    {
        super(eventType);
        this.language = newLanguageValue;
        this.subtype = subtype;
        this.boardMode = boardMode;
        this.previousLanguage = previousLanguage;
    }

    /**
     * The factory takes the old language first and the new one second, but the constructor takes
     * the new language first and the old one last.
     */
    public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage oldLanguage, GameLanguage newLanguage)
    {
        return new LocalizationEvent(Type.LOC_DEFAULT_LANGUAGE_SET, newLanguage, Subtype.None, GameBoardMode.INVALID, oldLanguage);
    }



    /**
     * Entry point that triggered game creation; None for events outside a game-creation flow.
     */
    public enum Subtype
    {
        Versus_CreateGame,
        Recommended_CreateGame,
        Leaderboard_CreateGame,
        SmartMatch_CreateGame,
        Soloplay_CreateGame,
        Profile_CreateGame,
        Discover_CreateGame,
        Discover_Alpha_CreateGame,
        Discover_Secondary_CreateGame,
        DiscoverProfileCard_CreateGame,
        DiscoverProfileCard_Alpha_CreateGame,
        DiscoverProfileCard_Secondary_CreateGame,
        EntryNotif_CreateGame,
        FAB_Soloplay_CreateGame,
        Discover_New_CreateGame,
        Discover_React_CreateGame,
        DiscoverProfileCard_New_CreateGame,
        DiscoverProfileCard_React_CreateGame,
        DeepLink_CreateGame,
        None,
        // Names the newer game-creation and settings callers pass; appended so earlier ordinals stay.
        ENTRY_NOTIF, FRIEND_GAME, REMATCH, PROFILE, SEARCH, SUGGESTED, SOLO_CREATE, SOLO_PLAY, SMART_MATCH, STREAKS_PROFILE, FTUE, SUBTYPE_LANGUAGE_SWITCHER
    }

    public LocalizationEvent.Subtype subtype;

    public GameBoardMode boardMode;

    public GameLanguage language;

    /**
     * This is the only field fixed at construction.
     */
    public final GameLanguage previousLanguage;
}
