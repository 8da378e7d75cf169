/*
 * Times each HTTP call that passes through the OkHttp chain and hands the request, its start time
 * and its duration to the shared NetworkLogManager, then returns the response unchanged.
 */
package com.meldelix.words2.logging;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {

    NetworkLogManager logManager;

    @Inject
    public LoggingInterceptor(NetworkLogManager logManager) {
        this.logManager = logManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The timing brackets chain.proceed, so the duration covers the rest of the chain and the
        // network call. If proceed throws, the exception propagates and nothing is recorded.
        long startTime = System.currentTimeMillis();

        Request request = chain.request();
        Response response = chain.proceed(request);

        long endTime = System.currentTimeMillis();

        // The start time is passed along with the duration so RequestLogData can report the span
        // between the first and last request for each endpoint.
        logManager.addRequest(request, startTime, endTime - startTime);

        return response;
    }
}
