package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import rx.Observable;

/**
 * The dictionary look-ups of a word: its definition and how often it is played.
 */
public interface DictionaryProvider {
    Observable<DictionaryDefinitions> getDefinition(String word);

    Observable<DictionaryFrequencies> getWordFrequency(String word);
}
