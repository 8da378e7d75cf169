/*
 * Creates WFChatProvider instances from four injected providers. Their values go to the
 * constructor in this order: client, game type, base URL string, converter factory.
 */
package com.meldelix.wfframework.network.chat;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class WFChatProvider_Factory implements Factory<WFChatProvider> {
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlFactoryProvider;
  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFChatProvider_Factory(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlFactoryProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlFactoryProvider = baseUrlFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFChatProvider get() {
    return new WFChatProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlFactoryProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface so callers need not name
   * this class.
   */
  public static Factory<WFChatProvider> create(Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlFactoryProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFChatProvider_Factory(clientProvider, gameTypeProvider, baseUrlFactoryProvider, converterFactoryProvider);
  }
}
