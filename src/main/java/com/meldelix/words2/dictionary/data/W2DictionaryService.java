/*
 * Declares the two Retrofit GET calls. Retrofit fills the word into the path, so a word such as qi
 * asks for dictionary/qi and dictionary/qi/frequency.
 */
package com.meldelix.words2.dictionary.data;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The dictionary calls of the game server.
 */
public interface W2DictionaryService {
    @GET("dictionary/{word}")
    Observable<ResponseBody> getDefinition(@Path("word") String word);

    @GET("dictionary/{word}/frequency")
    Observable<ResponseBody> getWordFrequency(@Path("word") String word);
}
