/*
 * Builds a Retrofit instance for one server and exposes a typed service proxy created from it. The
 * constructor chains static helpers in a fixed order: new builder, base URL, OkHttp client, the
 * given converter factory, an RxJava call adapter factory, then build and create. The service
 * interface comes from the subclass through getServiceClass. Each helper logs the call, asks
 * DexBridge whether retrofit2 is enabled, and times the real Retrofit call with StartTimeStats.
 * When retrofit2 is disabled the builder helpers return null, and createService and
 * createRxJavaCallAdapterFactory return objects from DexBridge.generateEmptyObject instead.
 */
package com.meldelix.words2.common.network;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service> {
    protected String name;
    /**
     * Assigned once in the constructor from createService and never reassigned.
     */
    protected final Service service;

    /**
     * Called from the base constructor, before the subclass's own fields are initialised, so
     * implementations must not depend on those fields.
     */
    protected abstract Class<Service> getServiceClass();

    protected WFBaseProvider(OkHttpClient httpClient, String name, String serverUrl,
        ServiceConverterFactory converterFactory) {
        this.name = name;
        // Calls run inside out: create, then base URL, then client. If retrofit2 is disabled the
        // first helper returns null. Each later helper then returns null before touching its
        // builder argument, so null is passed along without being dereferenced.
        Retrofit.Builder retrofitBuilder = setClient(setBaseUrl(newRetrofitBuilder(), serverUrl), httpClient);
        
        // The returned builder is discarded because Retrofit.Builder's add methods modify the same
        // builder and return it.
        addConverterFactory(retrofitBuilder, converterFactory);

        // This factory lets service methods return RxJava Observable types.
        addCallAdapterFactory(retrofitBuilder, createRxJavaCallAdapterFactory());
        Retrofit retrofit = buildRetrofit(retrofitBuilder);
        // Unchecked cast. Retrofit.create returns a proxy for the class from getServiceClass, and
        // Retrofit requires that class to be an interface.
        service = (Service) createService(retrofit, getServiceClass());
    }

    /**
     * When retrofit2 is disabled, returns null without calling Retrofit. Otherwise it returns the
     * builder Retrofit gives back, with the call timed under the retrofit2 key.
     */
    public static Retrofit.Builder addCallAdapterFactory(Retrofit.Builder builder, CallAdapter.Factory factory) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        Retrofit.Builder result = builder.addCallAdapterFactory(factory);
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;->addCallAdapterFactory(Lretrofit2/CallAdapter$Factory;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    public static Retrofit.Builder addConverterFactory(Retrofit.Builder builder, Converter.Factory factory) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->addConverterFactory(Lretrofit2/Converter$Factory;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->addConverterFactory(Lretrofit2/Converter$Factory;)Lretrofit2/Retrofit$Builder;");
        Retrofit.Builder result = builder.addConverterFactory(factory);
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;->addConverterFactory(Lretrofit2/Converter$Factory;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for an unparsable URL or one whose
     * path does not end in '/'.
     */
    public static Retrofit.Builder setBaseUrl(Retrofit.Builder builder, String baseUrl) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        Retrofit.Builder result = builder.baseUrl(baseUrl);
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;->baseUrl(Ljava/lang/String;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    /**
     * Retrofit's build throws IllegalStateException when no base URL was set, so setBaseUrl must
     * have run on this builder first.
     */
    public static Retrofit buildRetrofit(Retrofit.Builder builder) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        Retrofit retrofit = builder.build();
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;->build()Lretrofit2/Retrofit;");
        return retrofit;
    }

    /**
     * Retrofit null-checks the client, so passing null here throws NullPointerException when
     * retrofit2 is enabled.
     */
    public static Retrofit.Builder setClient(Retrofit.Builder builder, OkHttpClient client) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2",
                "Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        Retrofit.Builder result = builder.client(client);
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;->client(Lokhttp3/OkHttpClient;)Lretrofit2/Retrofit$Builder;");
        return result;
    }

    /**
     * When retrofit2 is disabled, returns null, which the constructor's helper chain then passes
     * along.
     */
    public static Retrofit.Builder newRetrofitBuilder() {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit$Builder;-><init>()V");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Retrofit$Builder;-><init>()V");
        Retrofit.Builder builder = new Retrofit.Builder();
        instance.stopMeasure("Lretrofit2/Retrofit$Builder;-><init>()V");
        return builder;
    }

    /**
     * When retrofit2 is disabled, returns DexBridge's generated object rather than null, without
     * dereferencing retrofit. That lets the constructor accept the null from buildRetrofit.
     */
    public static Object createService(Retrofit retrofit, Class serviceClass) {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return DexBridge.generateEmptyObject("Ljava/lang/Object;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2", "Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        Object created = retrofit.create(serviceClass);
        instance.stopMeasure("Lretrofit2/Retrofit;->create(Ljava/lang/Class;)Ljava/lang/Object;");
        return created;
    }

    /**
     * Otherwise create() gives a factory whose calls run synchronously when subscribed, with no
     * scheduler attached.
     */
    public static RxJavaCallAdapterFactory createRxJavaCallAdapterFactory() {
        Logger.d("Retrofit|SafeDK: Call> Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        if (!DexBridge.isSDKEnabled("retrofit2")) {
            return (RxJavaCallAdapterFactory) DexBridge.generateEmptyObject("Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("retrofit2",
                "Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        RxJavaCallAdapterFactory factory = RxJavaCallAdapterFactory.create();
        instance.stopMeasure("Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;->create()Lretrofit2/adapter/rxjava/RxJavaCallAdapterFactory;");
        return factory;
    }
    
}
