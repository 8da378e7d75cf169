/*
 * Times each HTTP call that passes through an OkHttp interceptor chain and records it with the
 * injected NetworkLogManager. intercept reads the request and lets the chain proceed. It then
 * passes the request, its start time and its duration to addRequest, which files the record under
 * the request's host and path. The static helpers wrap the two chain calls: each writes a debug
 * line, returns null when the okhttp3 SDK is reported disabled, and otherwise brackets the real
 * call with StartTimeStats measurements.
 */
package com.meldelix.words2.debuggingtools;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {

    /**
     * Set once through constructor injection; addRequest on this manager is the only place each
     * timed request goes.
     */
    NetworkLogManager logManager;

    @Inject
    public LoggingInterceptor(NetworkLogManager logManager) {
        this.logManager = logManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The clock starts before the request is read, so the duration covers both wrapped chain
        // calls; a call started at 5000 that returns at 5100 gives addRequest(request, 5000, 100).
        long startMillis = System.currentTimeMillis();

        Request request = chainRequest(chain);
        Response response = chainProceed(chain, request);

        long endMillis = System.currentTimeMillis();
        // Reached only when proceed returns normally; an exception from the chain skips this line,
        // so failed calls leave no record.
        logManager.addRequest(request, startMillis, endMillis - startMillis);

        return response;
    }

    public static Response chainProceed(Chain chain, Request request) {
        try {
            Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            if (!DexBridge.isSDKEnabled("okhttp3")) {
                return null;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("okhttp3",
                    "Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            Response response = chain.proceed(request);
            stats.stopMeasure("Lokhttp3/Interceptor$Chain;->proceed(Lokhttp3/Request;)Lokhttp3/Response;");
            return response;
        } catch (Throwable thrown) {
            // Catching Throwable and rethrowing it unchanged lets checked exceptions such as
            // IOException from proceed leave this method, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    public static Request chainRequest(Chain chain) {
        Logger.d("OkHttp|SafeDK: Call> Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        if (!DexBridge.isSDKEnabled("okhttp3")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("okhttp3", "Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        Request request = chain.request();
        stats.stopMeasure("Lokhttp3/Interceptor$Chain;->request()Lokhttp3/Request;");
        return request;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
