package com.meldelix.wfframework.network.suggestedwords;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The word suggestion call of the game server.
 */
public interface WFSuggestedWordsService {
    @POST("suggest_words")
    Call<Void> submitWord(@Body Map<String, Object> words);
}
