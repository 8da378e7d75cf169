/*
 * Forwards each suggestion request, the word map and the locale unchanged, to the injected
 * SuggestedWordsProvider. The repository adds no checks, caching or threading of its own, so any
 * failure comes from the provider.
 */
package com.meldelix.words2.suggestedwords.data;

import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestedWordsRepository {
    private final SuggestedWordsProvider suggestedWordsProvider;

    @Inject
    public SuggestedWordsRepository(SuggestedWordsProvider suggestedWordsProvider) {
        this.suggestedWordsProvider = suggestedWordsProvider;
    }

    public void suggestWords(Map<String, String> words, String locale) {
        suggestedWordsProvider.suggestWord(words, locale);
    }
}
