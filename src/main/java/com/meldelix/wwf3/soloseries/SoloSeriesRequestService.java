/*
 * Retrofit interface whose one GET takes the full request URL at call time.
 */
package com.meldelix.wwf3.soloseries;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface SoloSeriesRequestService {
  @GET()
  Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String url);
}
