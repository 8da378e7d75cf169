/*
 * Dagger factory for WFSuggestedWordsProvider. It holds four providers and, on each get(), pulls
 * one value from each and passes them to the constructor, so it builds a new instance every time.
 */
package com.meldelix.words2.suggestedwords.data;

import com.meldelix.wfframework.network.suggestedwords.WFSuggestedWordsProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFSuggestedWordsProvider_Factory implements Factory<WFSuggestedWordsProvider> {
  private final Provider<OkHttpClient> clientProvider;
  /**
   * The game type and the base URL are both Provider<String>, so only their position in the
   * constructor and in create() tells them apart, and swapping the two still compiles.
   */
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFSuggestedWordsProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFSuggestedWordsProvider get() {
    // The argument order here must match the WFSuggestedWordsProvider constructor: client, game
    // type, base URL, then converter factory.
    return new WFSuggestedWordsProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  public static Factory<WFSuggestedWordsProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFSuggestedWordsProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
