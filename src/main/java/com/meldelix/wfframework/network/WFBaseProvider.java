/*
 * Base for network providers. It builds one Retrofit instance from the given client, base URL and
 * converters, creates the service interface that subclasses name, and keeps the game type for
 * their requests.
 */
package com.meldelix.wfframework.network;

import android.support.annotation.Nullable;

import com.meldelix.words2.common.network.ServiceConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public abstract class WFBaseProvider<Service> {

  protected String mGameType;
  protected final Service mService;

  protected WFBaseProvider(OkHttpClient client, String gameType, String baseUrl, ServiceConverterFactory serviceConverterFactory) {
    this(client, gameType, baseUrl, serviceConverterFactory, null /*customConverterFactory*/);
  }

  protected WFBaseProvider(OkHttpClient client, String gameType, String baseUrl, ServiceConverterFactory serviceConverterFactory, @Nullable ServiceConverterFactory customConverterFactory) {
    mGameType = gameType;

    Retrofit.Builder builder = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client);

    // Retrofit tries converter factories in the order they are added, so an optional custom
    // factory goes in first and gets the first chance to handle each type before the shared
    // serviceConverterFactory.
    if (customConverterFactory != null) {
      builder.addConverterFactory(customConverterFactory);
    }

    builder.addConverterFactory(serviceConverterFactory);
    builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    Retrofit retrofit = builder.build();

    // getServiceClass is called from this constructor, so a subclass's version runs before that
    // subclass's own fields are set and must not depend on them.
    mService = retrofit.create(getServiceClass());
  }

  protected abstract Class<Service> getServiceClass();
}
