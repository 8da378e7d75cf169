/*
 * Declares what the dictionary presenter can call on its fragment: delivering definition and
 * frequency data, switching between search and result states, highest-scoring states, and
 * connectivity changes.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

public interface W3DictionaryView extends FragmentView {
    void setDictionaryData(DictionaryDefinitions data);
    /**
     * The presenter calls this from the frequency request's completion callback, only while its
     * view reference is non-null.
     */
    void onWordFrequency(DictionaryFrequencies data);
    void onDictionaryRequestSearch();
    void onDictionaryRequestWithDefinition();
    void onDictionaryRequestNoDefinition(boolean isValidWord);

    void onHighestScoringState();
    void onHighestScoringNullState();
    void onConnected();
    void onDisconnected();
}
