/*
 * Passes definition look-ups straight to the injected DictionaryProvider and returns its
 * Observable untouched. Threading and error handling are therefore whatever the provider and the
 * subscriber apply.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.datamodel.DictionaryDefinitions;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DictionaryRepository {
    private final DictionaryProvider dictionaryProvider;

    @Inject
    public DictionaryRepository(DictionaryProvider dictionaryProvider) {
        this.dictionaryProvider = dictionaryProvider;
    }

    public Observable<DictionaryDefinitions> getDefinition(String word) {
        return dictionaryProvider.getDefinition(word);
    }
}
