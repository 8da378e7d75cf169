/*
 * Adds headers to each outgoing OkHttp request. intercept takes the chain's request and copies it
 * into a builder, sets a User-Agent from MeldelixApiBaseProvider, and attaches a cached auth token
 * when there is one. It then re-applies the request's URL and hands the new request down the
 * chain. Every OkHttp operation inside intercept goes through one of the static wrappers below
 * rather than being called directly, so each step is logged and timed through SafeDK. The wrappers
 * keep no state of their own: they read the SDK-enabled flag and the StartTimeStats singleton on
 * every call.
 */
package com.meldelix.words2.network;


import com.meldelix.wwf3.network.MeldelixApiBaseProvider;
import android.text.TextUtils;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MeldelixApiAuthInterceptor implements Interceptor {

    public MeldelixApiAuthInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Get the request from the chain.
        Request request = chainRequest(chain);
        // header replaces any User-Agent the caller already set rather than adding a second one,
        // so the value from MeldelixApiBaseProvider takes precedence.
        Request.Builder builder = builderHeader(requestNewBuilder(request),
                 "User-Agent", MeldelixApiBaseProvider.getUserAgent());

        // The token is read from the component graph on each request, so a change to the cached
        // token applies to the next request without rebuilding this interceptor.
        String cachedAuthToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
        // TextUtils.isEmpty is true for both null and the empty string, so in either case the
        // request goes out with no Authorization header. Otherwise the token is sent as the raw
        // header value, with no scheme prefix added here.
        if (!TextUtils.isEmpty(cachedAuthToken)) {
             // The returned builder is ignored because OkHttp's Request.Builder.header mutates the
             // builder and returns that same builder.
             builderHeader(builder, "Authorization", cachedAuthToken);
         }

        // Requested URL
        HttpUrl url = urlBuilderBuild(urlNewBuilder(requestUrl(request)));

        // The steps run inside out: the URL is set, the request is built, and proceed passes it to
        // the next interceptor, whose response is returned unchanged.
        return chainProceed(chain, builderBuild(builderUrl(builder, url)));
    }

    // SafeDK-instrumented OkHttp calls: each logs the call, returns null while the
    // okhttp3 SDK is disabled and otherwise measures the call's duration.

    public static HttpUrl urlBuilderBuild(HttpUrl.Builder urlBuilder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl$Builder;->build()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // startMeasure takes the SDK key and the call signature, while stopMeasure takes only the
        // signature, so the two strings must stay identical for the pair to match.
        instance.startMeasure("okhttp3", "Lokhttp3/HttpUrl$Builder;->build()Lokhttp3/HttpUrl;");
        HttpUrl url = urlBuilder.build();
        instance.stopMeasure("Lokhttp3/HttpUrl$Builder;->build()Lokhttp3/HttpUrl;");
        return url;
    }

    public static HttpUrl.Builder urlNewBuilder(HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/HttpUrl;->newBuilder()Lokhttp3/HttpUrl$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/HttpUrl;->newBuilder()Lokhttp3/HttpUrl$Builder;");
        HttpUrl.Builder urlBuilder = url.newBuilder();
        instance.stopMeasure("Lokhttp3/HttpUrl;->newBuilder()Lokhttp3/HttpUrl$Builder;");
        return urlBuilder;
    }

    public static Response chainProceed(Chain chain, Request request) throws IOException {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        // If proceed throws an IOException, it propagates to intercept's caller before stopMeasure
        // runs, so the measurement for this signature is left open.
        Response response = chain.proceed(request);
        instance.stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
        return response;
    }

    public static Request chainRequest(Chain chain) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        Request request = chain.request();
        instance.stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        return request;
    }

    public static Request builderBuild(Request.Builder builder) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        Request request = builder.build();
        instance.stopMeasure("Lokhttp3/Request$Builder;->build()Lokhttp3/Request;");
        return request;
    }

    public static Request.Builder builderHeader(Request.Builder builder, String name, String value) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3",
                "Lokhttp3/Request$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        // header replaces any existing values for that name, whereas Request.Builder.addHeader
        // would append instead.
        Request.Builder result = builder.header(name, value);
        instance.stopMeasure("Lokhttp3/Request$Builder;->header(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
        return result;
    }

    public static Request.Builder builderUrl(Request.Builder builder, HttpUrl url) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request$Builder;->url(Lokhttp3/HttpUrl;)Lokhttp3/Request$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request$Builder;->url(Lokhttp3/HttpUrl;)Lokhttp3/Request$Builder;");
        Request.Builder result = builder.url(url);
        instance.stopMeasure("Lokhttp3/Request$Builder;->url(Lokhttp3/HttpUrl;)Lokhttp3/Request$Builder;");
        return result;
    }

    public static Request.Builder requestNewBuilder(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        Request.Builder builder = request.newBuilder();
        instance.stopMeasure("Lokhttp3/Request;->newBuilder()Lokhttp3/Request$Builder;");
        return builder;
    }

    public static HttpUrl requestUrl(Request request) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("okhttp3", "Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        HttpUrl url = request.url();
        instance.stopMeasure("Lokhttp3/Request;->url()Lokhttp3/HttpUrl;");
        return url;
    }
}
