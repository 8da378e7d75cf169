package com.meldelix.words2.dictionary.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.data.DictionaryRepository;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.schedulers.Schedulers;

/**
 * Keeps the definitions of looked-up words; each definition that arrives is also published on
 * the relay.
 */
@Singleton
public class DictionaryManager {
    private final DictionaryRepository dictionaryRepository;
    private final Words2Application application;
    private final Map<String, DictionaryDefinitions> definitions = new HashMap<>();
    private final PublishRelay<DictionaryDefinitions> relay = PublishRelay.create();

    @Inject
    public DictionaryManager(DictionaryRepository dictionaryRepository, Words2Application application) {
        this.dictionaryRepository = dictionaryRepository;
        this.application = application;
    }

    private static String key(String word) {
        return word == null ? "" : word.toLowerCase(Locale.US);
    }

    public synchronized boolean isWordCached(String word) {
        return definitions.containsKey(key(word));
    }

    public synchronized DictionaryDefinitions getCachedDefinition(String word) {
        return definitions.get(key(word));
    }

    /**
     * Fetches the word's definition in the background; a failed look-up (an unknown word, or no
     * answer) caches nothing and publishes an empty entry for the word, which shows no definition.
     */
    public void cacheWordDefinition(final String word) {
        dictionaryRepository.getDefinition(word)
                .subscribeOn(Schedulers.io())
                .subscribe(definition -> {
                    synchronized (DictionaryManager.this) {
                        definitions.put(key(word), definition);
                    }
                    relay.call(definition);
                }, throwable -> relay.call(new DictionaryDefinitions(new JSONObject(), word)));
    }

    public PublishRelay<DictionaryDefinitions> getRelay() {
        return relay;
    }
}
