/*
 * Builds a Retrofit service of type T for subclasses, which name the interface through
 * getServiceClass. A static block runs once when the class loads and creates one shared OkHttp
 * client and one shared Gson converter factory. The constructors that take a base URL use that
 * shared client. The constructors that take an OkHttpClient use the caller's client with a fixed
 * base URL instead. Client ID and user agent are static, so one value is shared by every provider
 * and is read and written through the static accessors.
 */
package com.meldelix.wwf3.network;

import com.meldelix.words2.network.MeldelixApiAuthInterceptor;
import com.meldelix.wwf3.BaseApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.network.ServiceConverterFactory;
import com.meldelix.words2.reactnative.RNResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class MeldelixApiBaseProvider<T> {
    protected final T service;

    /**
     * Shared by every provider built from a base URL; it is assigned once in the static block.
     */
    private static OkHttpClient httpClient;
    private static GsonConverterFactory gsonConverterFactory;

    private static int clientId;
    private static String userAgent;

    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder().
                addInterceptor(new MeldelixApiAuthInterceptor());

        // Debug interceptors and the React Native response interceptor are added only if an
        // application instance exists when the class loads; otherwise the shared client carries
        // just the auth interceptor.
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addDebugInterceptors(builder);
            builder.addInterceptor(new RNResponseInterceptor(Words2Application.getInstance().getRNHelper()));
        }

        // 30000 ms is a 30-second limit for establishing a connection; read and write timeouts
        // keep OkHttp's defaults.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient = builder.build();

        gsonConverterFactory = GsonConverterFactory.create();
    }

    /**
     * Every constructor calls this before the subclass constructor body runs, so implementations
     * must return a constant and must not read subclass fields.
     */
    protected abstract Class<T> getServiceClass();


    public MeldelixApiBaseProvider(OkHttpClient okHttpClient, ServiceConverterFactory serviceConverterFactoryContract) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://wtf")
                .client(okHttpClient)
                .addConverterFactory(serviceConverterFactoryContract)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        this.service = retrofit.create(getServiceClass());
    }


    protected MeldelixApiBaseProvider(String baseURL, ServiceConverterFactory serviceConverterFactoryContract) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(httpClient);

        // Order matters: Retrofit asks converter factories in the order they were added, so the
        // service-specific converter gets first chance and plain Gson handles any type it
        // declines.
        retrofitBuilder.addConverterFactory(serviceConverterFactoryContract);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);

        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();
        this.service = retrofit.create(getServiceClass());
    }

    /**
     * Gson-only variant for services that need no custom response converters; it still uses the
     * shared client.
     */
    protected MeldelixApiBaseProvider(String baseURL) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(httpClient);

        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());

        Retrofit retrofit = retrofitBuilder.build();
        this.service = retrofit.create(getServiceClass());
    }

    public MeldelixApiBaseProvider(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://wtf")
                .client(okHttpClient)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        this.service = retrofit.create(getServiceClass());
    }

    /**
     * Sets the client ID shared by all providers.
     *
     * @param clientID client ID
     */
    public static void setClientId(int clientID) {
        clientId = clientID;
    }

    /**
     * Reads 0 until setClientId is called, since that is the int default.
     */
    protected static int getClientId() {
        return clientId;
    }

    /**
     * Sets the user agent shared by all providers.
     */
    public static void setUserAgent(String userAgentString) {
        userAgent = userAgentString;
    }

    /**
     * Returns null until setUserAgent is called.
     */
    public static String getUserAgent() {
        return userAgent;
    }
}
