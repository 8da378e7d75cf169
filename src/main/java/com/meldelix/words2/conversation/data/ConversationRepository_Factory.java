/*
 * Supplies ConversationRepository instances to Dagger from providers of local storage, a
 * ZConversationProvider and an exception logger. create only keeps the providers; each get
 * resolves all three and builds a new repository. The ZConversationProvider it needs is the type
 * ZConversationProvider_Factory in this package builds.
 */
package com.meldelix.words2.conversation.data;

import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  /**
   * Local storage is named by its full package path, as no import brings ILocalStorage into this
   * file.
   */
  private final Provider<com.meldelix.words2.base.localstorage.ILocalStorage> localStorageProvider;
  private final Provider<ZConversationProvider> conversationProviderProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ConversationRepository_Factory(Provider<com.meldelix.words2.base.localstorage.ILocalStorage> localStorageProvider, Provider<ZConversationProvider> conversationProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.localStorageProvider = localStorageProvider;
    this.conversationProviderProvider = conversationProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ConversationRepository get() {
    // Resolved in the constructor's argument order: storage, conversation provider, logger;
    // nothing from an earlier call is reused.
    return new ConversationRepository(localStorageProvider.get(), conversationProviderProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<ConversationRepository> create(Provider<com.meldelix.words2.base.localstorage.ILocalStorage> localStorageProvider, Provider<ZConversationProvider> conversationProviderProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ConversationRepository_Factory(localStorageProvider, conversationProviderProvider, exceptionLoggerProvider);
  }
}
