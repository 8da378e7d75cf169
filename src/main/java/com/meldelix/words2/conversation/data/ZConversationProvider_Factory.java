/*
 * Supplies ZConversationProvider instances to Dagger from a base URL string, an integer client id
 * and a serializer. create keeps the three providers, and get resolves them on each call, building
 * a new provider every time.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZConversationProvider_Factory implements Factory<ZConversationProvider> {
  /**
   * Only a bare String and Integer provider reach this factory; which URL and which client id they
   * yield is fixed where the factory is created, as the types alone do not say.
   */
  private final Provider<String> baseURLProvider;
  private final Provider<Integer> clientIdProvider;
  private final Provider<ISerializer> serializerProvider;

  public ZConversationProvider_Factory(Provider<String> baseURLProvider, Provider<Integer> clientIdProvider, Provider<ISerializer> serializerProvider) {
    this.baseURLProvider = baseURLProvider;
    this.clientIdProvider = clientIdProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public ZConversationProvider get() {
    return new ZConversationProvider(baseURLProvider.get(), clientIdProvider.get(), serializerProvider.get());
  }

  public static Factory<ZConversationProvider> create(Provider<String> baseURLProvider, Provider<Integer> clientIdProvider, Provider<ISerializer> serializerProvider) {
    return new ZConversationProvider_Factory(baseURLProvider, clientIdProvider, serializerProvider);
  }
}
