/*
 * Creates a ChatRepository from a chat provider and a local storage provider, reading both only
 * inside get(). Every get() builds a new repository, so sharing one instance rests with whatever
 * holds this factory.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wwf3.base.localstorage.LocalStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<ChatProvider> chatProviderProvider;
  private final Provider<LocalStorage> localStorageProvider;

  public ChatRepository_Factory(Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    this.chatProviderProvider = chatProviderProvider;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public ChatRepository get() {
    return new ChatRepository(chatProviderProvider.get(), localStorageProvider.get());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<ChatRepository> create(Provider<ChatProvider> chatProviderProvider, Provider<LocalStorage> localStorageProvider) {
    return new ChatRepository_Factory(chatProviderProvider, localStorageProvider);
  }
}
