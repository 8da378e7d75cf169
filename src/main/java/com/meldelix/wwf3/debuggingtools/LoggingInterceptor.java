/*
 * OkHttp interceptor that times each request, from just before it is passed down the chain until
 * its response comes back, and records the start time and elapsed milliseconds with
 * NetworkLogManager.
 */
package com.meldelix.wwf3.debuggingtools;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {
  NetworkLogManager networkLogManager;

  @Inject
  public LoggingInterceptor(NetworkLogManager networkLogManager) {
    this.networkLogManager = networkLogManager;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    long start = System.currentTimeMillis();
    final Request request =  chain.request();
    // If proceed throws, the exception propagates and nothing is recorded for that request.
    Response response = chain.proceed(request);
    long end = System.currentTimeMillis();
    networkLogManager.addRequest(request, start, end - start);
    return response;
  }
}
