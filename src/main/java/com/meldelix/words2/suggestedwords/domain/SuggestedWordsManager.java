package com.meldelix.words2.suggestedwords.domain;

import com.meldelix.words2.suggestedwords.data.SuggestedWordsRepository;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestedWordsManager {
    private final SuggestedWordsRepository suggestedWordsRepository;

    @Inject
    public SuggestedWordsManager(SuggestedWordsRepository suggestedWordsRepository) {
        this.suggestedWordsRepository = suggestedWordsRepository;
    }
}
