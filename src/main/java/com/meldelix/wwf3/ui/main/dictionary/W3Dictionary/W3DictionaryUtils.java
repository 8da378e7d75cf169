package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.jni.GameLogicCallbacks;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.Words3Application;

public class W3DictionaryUtils {

    /**
     * Utility function to check if the current game has dictionary support
     * This checks that there is a current game and that its language is supported
     *
     * @return True if the current game's language is among the languages with dictionary support
     */

    public static boolean doesCurrentGameLanguageHaveDictionarySupport() {
        try {
            GameCenter gameCenter = Words3Application.getInstance().getGameCenter();
            if (gameCenter.hasCurrentGame()) {
                // A missing game throws GameNotFoundException, which is swallowed so the method
                // returns false.
                Game game = gameCenter.getGame(gameCenter.getCurrentGameManager().getGameId());
                GameLanguage language = game.getGameLanguage();
                // UNSUPPORTED is rejected before the list lookup, so it never counts as supported
                // even if listed.
                if (language != GameLanguage.UNSUPPORTED) {
                    return (LocalizationManager.getLanguagesWithDictionarySupport().contains(language));
                }
            }
        } catch (GameNotFoundException e) {

        }
        return false;
    }

    /**
     * Determines if a given word is valid according to the game logic
     *
     * @param word word to be queried
     *
     * @return True if valid word, false if invalid
     */
    public static boolean isValidWord(String word) {
        // Validity comes from the game logic, independent of the dictionary language support
        // checked above.
        return GameLogicCallbacks.isValidWord(word);
    }
}
