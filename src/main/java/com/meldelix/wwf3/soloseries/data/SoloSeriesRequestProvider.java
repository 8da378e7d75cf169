/*
 * Downloads solo series files from arbitrary URLs through a Retrofit service built once per
 * singleton instance. The constructor chains the static wrappers in a fixed order: OkHttp client,
 * Retrofit builder, base URL, client, RxJava adapter, build, create. Each wrapper forwards one
 * OkHttp or Retrofit call while logging and timing it through SafeDK. Callers get RxJava
 * Observables: downloadFileWithDynamicUrl returns raw response bodies, and downloadJsonFromUrl
 * reads each body into a JsonReader, falling back to an empty JSON object when the read fails.
 */
package com.meldelix.wwf3.soloseries.data;

import android.util.JsonReader;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.StringReader;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestService;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

@Singleton
public class SoloSeriesRequestProvider {
    /**
     * Set once in the constructor and used by both download methods.
     */
    private SoloSeriesRequestService requestService;

    @Inject
    public SoloSeriesRequestProvider(@Named("base_url") String baseUrl) {
        OkHttpClient okHttpClient = newOkHttpClient();
        // The base URL must be set before builderBuild, because Retrofit's build() throws
        // IllegalStateException without one.
        Retrofit.Builder builder = builderClient(builderBaseUrl(newRetrofitBuilder(),
                baseUrl), okHttpClient);
        // The return value is dropped because addCallAdapterFactory adds to the same builder it
        // returns; the adapter lets the service methods return Observables.
        builderAddCallAdapterFactory(builder, createRxJavaCallAdapterFactory());

        Retrofit retrofit = builderBuild(builder);
        // If retrofit2 is disabled, every Retrofit wrapper returns before touching its arguments,
        // so the null builders passed along are never dereferenced and requestService becomes
        // whatever generateEmptyObject returns.
        this.requestService = (SoloSeriesRequestService) retrofitCreate(retrofit, SoloSeriesRequestService.class);
    }

    public Observable<ResponseBody> downloadFileWithDynamicUrl(String fileUrl) {
        // Returns the service's Observable as is; with the adapter from
        // RxJavaCallAdapterFactory.create(), the request runs only when it is subscribed, on the
        // subscribing thread.
        return requestService.downloadFileWithDynamicUrl(fileUrl);
    }

    public Observable<JsonReader> downloadJsonFromUrl(String url) {
        // The url is captured only to name the source in the warning if reading the body fails.
        return requestService.downloadFileWithDynamicUrl(url).map(responseBody -> parseJsonBody(url, responseBody));
    }

    private static JsonReader parseJsonBody(String url, ResponseBody responseBody) {
        String json;
        try {
            // ResponseBody.string() reads the whole body into memory and closes it, so each body
            // can be read only once.
            json = responseBodyString(responseBody);
        } catch (IOException ioe) {
            Log.w("W3SoloSeriesRepository", "Attempted downloading from " + url + " resulted in " + ioe.getMessage());
            // A read failure becomes an empty JSON object: a timeout mid-body, for example, logs a
            // warning and yields a reader over {} rather than an error in the Observable.
            json = "{}";
        }

        return new JsonReader(new StringReader(json));
    }

    // The wrappers below log and time each library call through SafeDK and
    // return null (or an empty object) when the library is disabled.

    public static OkHttpClient newOkHttpClient() {
        // The log line and measure keys use the JVM descriptor of the wrapped call, here the
        // OkHttpClient no-argument constructor.
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/OkHttpClient;-><init>()V");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            // With okhttp3 disabled no client is built, and null goes on to builderClient.
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/OkHttpClient;-><init>()V");
        OkHttpClient client = new OkHttpClient();
        // stopMeasure gets only the signature, the same string given to startMeasure; this pairing
        // repeats in every wrapper below.
        stats.stopMeasure("Lokhttp3/OkHttpClient;-><init>()V");
        return client;
    }

    public static String responseBodyString(ResponseBody responseBody) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            // When disabled, the body is left unread and the empty-object value is returned in
            // place of its text.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        // If string() throws, the IOException leaves before stopMeasure runs and is caught in
        // parseJsonBody.
        String body = responseBody.string();
        stats.stopMeasure("Lokhttp3/ResponseBody;->string()Ljava/lang/String;");
        return body;
    }

    public static Retrofit.Builder builderAddCallAdapterFactory(Retrofit.Builder builder,
            CallAdapter.Factory factory) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        // Retrofit adds the factory to this builder and returns the same builder.
        Retrofit.Builder result = builder.addCallAdapterFactory(factory);
        stats.stopMeasure("Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    public static Retrofit.Builder builderBaseUrl(Retrofit.Builder builder, String baseUrl) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        // Retrofit throws IllegalArgumentException for a malformed URL or for a base URL whose
        // path does not end in a slash.
        Retrofit.Builder result = builder.baseUrl(baseUrl);
        stats.stopMeasure("Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    public static Retrofit builderBuild(Retrofit.Builder builder) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2", "Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        Retrofit retrofit = builder.build();
        stats.stopMeasure("Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        return retrofit;
    }

    public static Retrofit.Builder builderClient(Retrofit.Builder builder, OkHttpClient client) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        Retrofit.Builder result = builder.client(client);
        stats.stopMeasure("Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    public static Retrofit.Builder newRetrofitBuilder() {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2", "Lretrofit2/Retrofit$Builder;-><init>()V");
        Retrofit.Builder builder = new Retrofit.Builder();
        stats.stopMeasure("Lretrofit2/Retrofit$Builder;-><init>()V");
        return builder;
    }

    public static Object retrofitCreate(Retrofit retrofit, Class serviceClass) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            // The empty-object value is cast to SoloSeriesRequestService even though the method
            // returns Object; the constructor casts it again.
            return (SoloSeriesRequestService) DexBridge.generateEmptyObject("Lcom/meldelix/wwf3/soloseries/data/SoloSeriesRequestService;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2", "Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        // Retrofit returns a dynamic proxy implementing the interface; each method call on it
        // builds a request.
        Object service = retrofit.create(serviceClass);
        stats.stopMeasure("Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        return service;
    }

    public static RxJavaCallAdapterFactory createRxJavaCallAdapterFactory() {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return (RxJavaCallAdapterFactory) DexBridge.generateEmptyObject("Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("retrofit2",
                "Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        // create() yields the synchronous adapter, not the asynchronous one from createAsync().
        RxJavaCallAdapterFactory factory = RxJavaCallAdapterFactory.create();
        stats.stopMeasure("Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        return factory;
    }
}
