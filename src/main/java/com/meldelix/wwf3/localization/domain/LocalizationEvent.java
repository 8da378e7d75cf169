/*
 * Carries a language change or a game-creation language choice over the event bus, passing the
 * event type up to Event and keeping the language, creation source and board mode with it. The
 * static factory builds the default-language-set form, which fixes the subtype to None and the
 * board mode to INVALID and records both the language being replaced and the new one.
 */
package com.meldelix.wwf3.localization.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;

public class LocalizationEvent extends Event {
  public GameLanguage mLanguage;
  public Subtype mSubtype;
  public GameBoardMode mGameMode;
  /**
   * Only the previous language is final; the other three fields are public and can still be
   * reassigned after construction.
   */
  public final GameLanguage mPreviousLanguage;

  /**
   * Names the screen or entry point a game was created from; None marks events not tied to game
   * creation, such as the default-language-set event.
   */
  public enum Subtype {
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
    None
  }

  public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage previousLanguage, GameLanguage newLanguage) {
    return new LocalizationEvent(Event.Type.LOC_DEFAULT_LANGUAGE_SET, newLanguage, Subtype.None, GameBoardMode.INVALID, previousLanguage);
  }

  public LocalizationEvent(Event.Type eventType, GameLanguage language, Subtype subtype, GameBoardMode gameMode, GameLanguage previousLanguage) {
    super(eventType);
    mLanguage = language;
    mSubtype = subtype;
    mGameMode = gameMode;
    mPreviousLanguage = previousLanguage;
  }
}
