package com.meldelix.words2.localization.domain;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.game.data.GameBoardMode;
import com.meldelix.words2.game.data.GameLanguage;

/**
 * Carries a language change; previousLanguage is fixed at construction, while the other fields
 * stay public and writable.
 */
public class LocalizationEvent extends Event
{
    public LocalizationEvent(Type eventType, GameLanguage newLanguageValue, Subtype subtype, GameBoardMode boardMode)
    {
        super(eventType);
        this.language = newLanguageValue;
        this.subtype = subtype;
        // previousLanguage is final, so this constructor must assign it; UNSUPPORTED marks that no
        // previous language is given.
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

    public static LocalizationEvent createEventDefaultLanguageSet(GameLanguage oldLanguage, GameLanguage newLanguage)
    {
        // A default-language change applies to no board, hence GameBoardMode.INVALID.
        return new LocalizationEvent(Type.LOCALIZATION_CHANGED, newLanguage, Subtype.DEFAULT_LANGUAGE_SET, GameBoardMode.INVALID, oldLanguage);
    }



    public LocalizationEvent.Subtype subtype;

    public GameBoardMode boardMode;

    public GameLanguage language;

    public final GameLanguage previousLanguage;
}
