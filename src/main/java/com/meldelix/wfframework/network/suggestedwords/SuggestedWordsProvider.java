package com.meldelix.wfframework.network.suggestedwords;

import java.util.Map;

/**
 * Sends words the user suggests for the dictionary.
 */
public interface SuggestedWordsProvider {
    void suggestWord(Map<String, String> words, String locale);
}
