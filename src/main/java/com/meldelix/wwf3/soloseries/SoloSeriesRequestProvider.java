/*
 * Wraps a Retrofit service that fetches arbitrary URLs as raw bodies, either passing the body
 * through or turning it into a JSONObject. The constructor wires the HTTP client and the RxJava
 * adapter once, and both download methods go through the same service call.
 */
package com.meldelix.wwf3.soloseries;

import android.util.Log;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

@Singleton
public class SoloSeriesRequestProvider {
  private SoloSeriesRequestService requestService;

  @Inject
  public SoloSeriesRequestProvider(@Named("base_url") String baseURL) {
    OkHttpClient okHttpClient = new OkHttpClient();
    // Retrofit's baseUrl throws if the injected string is not a valid HTTP URL; absolute URLs
    // passed to the service later override it.
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(baseURL).client(okHttpClient);
    retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    this.requestService = retrofitBuilder.build().create(SoloSeriesRequestService.class);
  }

  public Observable<ResponseBody> downloadFileWithDynamicUrl(String url) {
    return this.requestService.downloadFileWithDynamicUrl(url);
  }

  public Observable<JSONObject> downloadJsonFromUrl(String url) {
    // Network failures reach subscribers as errors; only read or parse failures become an empty
    // object.
    return this.requestService.downloadFileWithDynamicUrl(url).map(responseBody -> parseJsonFromBody(url, responseBody));
  }

  // Falls back to an empty object when the body can't be read or parsed.
  public static JSONObject parseJsonFromBody(String url, ResponseBody responseBody) {
    String responseText = "{}";
    try {
      responseText = responseBody.string();
    }
    catch (IOException io) {
      Log.w("W3SoloSeriesRepository", "Attempted downloading from " + url + " resulted in " + io.getMessage());
    }
    // Example: a body of [1,2] reads fine but is not a JSON object, so parsing fails and this
    // empty object is returned.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject = new JSONObject(responseText);
    }
    catch (JSONException je) {
      Log.w("W3SoloSeriesRepository", "Attempt to convert " + responseText + " to JSONObject resulted in " + je.getMessage());
    }
    return jsonObject;
  }
}
