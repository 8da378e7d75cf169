package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestedWordsManager {
    private final SuggestedWordsRepository suggestedWordsRepository;

    @Inject
    public SuggestedWordsManager(SuggestedWordsRepository suggestedWordsRepository) {
        this.suggestedWordsRepository = suggestedWordsRepository;
    }

    /** Suggests the words, each with its example sentence, for the dictionary of the locale. */
    public void suggestWords(Map<String, String> words, String locale) {
        suggestedWordsRepository.suggestWords(words, locale);
    }
}
