package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.datamodel.DictionaryDefinitions;

import rx.Observable;

/**
 * The dictionary look-up of a word.
 */
public interface DictionaryProvider {
    Observable<DictionaryDefinitions> getDefinition(String word);
}
