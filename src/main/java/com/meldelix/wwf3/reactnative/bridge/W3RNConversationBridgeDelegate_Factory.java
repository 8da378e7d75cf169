/*
 * Dependency-injection factory for the conversation bridge delegate that builds the object in two
 * steps. It first calls the no-argument constructor, then writes each of the seven dependencies by
 * calling the members injector's static setters with values from its providers. Because the
 * constructor also injects through the app component, every field is assigned twice, and the
 * values from these providers are the ones left in place.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_Factory implements Factory<W3RNConversationBridgeDelegate> {
  /**
   * Seven providers, one per delegate field, kept in the same order as the setters that consume
   * them.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ISerializer> serializerProvider;

  /**
   * Providers are only stored here; none is called until get.
   */
  public W3RNConversationBridgeDelegate_Factory(Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider) {
    this.applicationProvider = applicationProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public W3RNConversationBridgeDelegate get() {
    // The constructor runs its own injection before this returns.
    W3RNConversationBridgeDelegate instance = newW3RNConversationBridgeDelegate();
    // The setter order matches the field order, and each provider is queried once per get, so
    // every call produces and fills a new delegate.
    W3RNConversationBridgeDelegate_MembersInjector.injectMApplication(instance, applicationProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationCenter(instance, conversationCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMUserCenter(instance, userCenterProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMConversationRepository(instance, conversationRepositoryProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    W3RNConversationBridgeDelegate_MembersInjector.injectMSerializer(instance, serializerProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the seven providers in a factory without resolving any of them.
   */
  public static Factory<W3RNConversationBridgeDelegate> create(Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider) {
    return new W3RNConversationBridgeDelegate_Factory(applicationProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider, conversationRepositoryProvider, rnUtilityHelperProvider, serializerProvider);
  }

  /**
   * Creates the object without the provider values; get uses it before the setters run, and any
   * other caller gets only the constructor's own injection.
   */
  public static W3RNConversationBridgeDelegate newW3RNConversationBridgeDelegate() {
    return new W3RNConversationBridgeDelegate();
  }
}
