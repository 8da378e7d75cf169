package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

/**
 * Callbacks for dictionary screen states: scrolling to the top, search, loading, results with or
 * without a definition, highest-scoring display, and connectivity changes.
 */
public interface W3DictionaryListener {
    void scrollToTop(boolean animate);
    void onDictionaryRequestSearch();
    void onDictionaryRequestLoading();
    void onDictionaryRequestWithDefinition();
    void onDictionaryRequestNoDefinition(boolean isValidWord);
    void onHighestScoringState();
    void onHighestScoringNullState();
    void onConnected();
    void onDisconnected();
}
