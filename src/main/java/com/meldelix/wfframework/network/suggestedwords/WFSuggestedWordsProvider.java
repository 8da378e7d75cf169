/*
 * Submits word suggestions in one fire-and-forget request. The word map becomes a Gson JSON
 * object, which is serialized to text and sent with the locale through the inherited service. No
 * outcome is reported back, because suggestWord takes no callback and both response handlers are
 * empty.
 */
package com.meldelix.wfframework.network.suggestedwords;

import com.google.gson.JsonObject;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class WFSuggestedWordsProvider extends WFBaseProvider<WFSuggestedWordsService>
        implements SuggestedWordsProvider {

    @Inject
    public WFSuggestedWordsProvider(@Named("wf_okhttp_client") final OkHttpClient client,
                                    @Named("game_type") final String gameType,
                                    @Named("base_url") final String baseUrl,
                                    final WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    @Override
    protected Class<WFSuggestedWordsService> getServiceClass() {
        return WFSuggestedWordsService.class;
    }

    @Override
    public void suggestWord(final Map<String, String> words, final String locale) {
        // Both wrapper values are Strings, and the words field carries JSON text rather than a
        // nested object, so {cat=x} is sent as the string {"cat":"x"}.
        final Map<String, Object> submitWordWrapper = new HashMap<>();

        final JsonObject suggestedWords = new JsonObject();
        // An empty map yields the text {} and still sends a request.
        for (final Map.Entry<String, String> entry : words.entrySet()) {
            suggestedWords.addProperty(entry.getKey(), entry.getValue());
        }
        submitWordWrapper.put("words", suggestedWords.toString());

        submitWordWrapper.put("locale", locale);
        // enqueue returns at once, so suggestWord never blocks and never sees a failure.
        mService.submitWord(submitWordWrapper).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(final Call<Void> call, final Response<Void> response) {
                // Nothing to do here
            }

            @Override
            public void onFailure(final Call<Void> call, final Throwable t) {
                // Nothing to do here either
            }
        });

    }
}
