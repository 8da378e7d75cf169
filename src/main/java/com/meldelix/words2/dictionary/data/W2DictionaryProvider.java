/*
 * Turns the raw bodies of the two dictionary HTTP calls into model objects. The inherited mService
 * issues the W2DictionaryService requests. Inside map, each body is read into a string, parsed as
 * a JSONObject and wrapped in DictionaryDefinitions or DictionaryFrequencies. Any read or parse
 * failure comes out as the Observable's error.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.ui.dictionary.DictionaryFrequencies;

import org.json.JSONObject;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Looks words up on the game server; the answer's JSON is the dictionary entry or the word's
 * frequencies.
 */
@Singleton
public class W2DictionaryProvider extends WFBaseProvider<W2DictionaryService> implements DictionaryProvider {

    @Inject
    public W2DictionaryProvider(
            @Named("wf_okhttp_client") OkHttpClient okHttpClient,
            @Named("game_type") String gameType,
            @Named("base_url") String baseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }

    /**
     * Gives the base provider W2DictionaryService as its service type.
     */
    @Override
    protected Class<W2DictionaryService> getServiceClass() {
        return W2DictionaryService.class;
    }

    @Override
    public Observable<DictionaryDefinitions> getDefinition(final String word) {
        return mService.getDefinition(word)
                .map(body -> {
                    try {
                        // The requested word goes into the model alongside the parsed JSON.
                        return new DictionaryDefinitions(new JSONObject(body.string()), word);
                    } catch (Exception e) {
                        // Checked exceptions from body.string() or from the JSON parse cannot
                        // leave the lambda, so they are rethrown unchecked, and RxJava then
                        // delivers them to the subscriber's error callback.
                        throw new RuntimeException(e);
                    } finally {
                        // Runs on success and failure alike, so the response body is released
                        // whether reading worked or not.
                        body.close();
                    }
                });
    }

    @Override
    public Observable<DictionaryFrequencies> getWordFrequency(String word) {
        return mService.getWordFrequency(word)
                .map(body -> {
                    try {
                        return new DictionaryFrequencies(new JSONObject(body.string()));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    } finally {
                        body.close();
                    }
                });
    }
}
