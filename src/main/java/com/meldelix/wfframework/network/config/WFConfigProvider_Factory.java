/*
 * Dagger factory for WFConfigProvider that holds one Provider per constructor argument plus a
 * MembersInjector. Each get() pulls a fresh value from every provider, calls the constructor, and
 * then runs member injection on the new object. get() itself makes a new instance on every call.
 * create() is a static shortcut to the constructor.
 */
package com.meldelix.wfframework.network.config;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFConfigProvider_Factory implements Factory<WFConfigProvider> {
  private final MembersInjector<WFConfigProvider> membersInjector;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public WFConfigProvider_Factory(
      MembersInjector<WFConfigProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gameTypeProvider != null;
    this.gameTypeProvider = gameTypeProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFConfigProvider get() {  
    // Arguments must stay in constructor order: client, game type, base URL, converter factory,
    // Gson. The game type and base URL are both String providers, so swapping them would still
    // compile but would pass the wrong values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new WFConfigProvider(
            okHttpClientProvider.get(),
            gameTypeProvider.get(),
            baseUrlProvider.get(),
            converterFactoryProvider.get(),
            gsonProvider.get()));
  }

  public static Factory<WFConfigProvider> create(
      MembersInjector<WFConfigProvider> membersInjector,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {  
    return new WFConfigProvider_Factory(
        membersInjector,
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        converterFactoryProvider,
        gsonProvider);
  }
}
