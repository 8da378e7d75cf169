/*
 * Members injector for the conversation bridge delegate that fills its seven injected fields: the
 * application, conversation center, exception logger, user center, conversation repository, React
 * Native utility helper and serializer. injectMembers takes one value from each provider in a
 * fixed order and passes it to a static setter that assigns the field directly. The delegate's
 * factory also calls these static setters on their own, so changing their names or signatures
 * changes how that factory builds the object.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.conversation.data.ConversationRepository;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.wfframework.serialization.ISerializer;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNConversationBridgeDelegate_MembersInjector implements MembersInjector<W3RNConversationBridgeDelegate> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<RNUtilityHelper> rnUtilityHelperProvider;

  private final Provider<ISerializer> serializerProvider;

  /**
   * The constructor only keeps the providers; resolution happens in injectMembers.
   */
  public W3RNConversationBridgeDelegate_MembersInjector(Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider) {
    this.applicationProvider = applicationProvider;
    this.conversationCenterProvider = conversationCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userCenterProvider = userCenterProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.rnUtilityHelperProvider = rnUtilityHelperProvider;
    this.serializerProvider = serializerProvider;
  }

  /**
   * Static creation path that returns the injector without touching any provider.
   */
  public static MembersInjector<W3RNConversationBridgeDelegate> create(Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IUserCenter> userCenterProvider, Provider<ConversationRepository> conversationRepositoryProvider, Provider<RNUtilityHelper> rnUtilityHelperProvider, Provider<ISerializer> serializerProvider) {
    return new W3RNConversationBridgeDelegate_MembersInjector(applicationProvider, conversationCenterProvider, exceptionLoggerProvider, userCenterProvider, conversationRepositoryProvider, rnUtilityHelperProvider, serializerProvider);
  }

  @Override
  public void injectMembers(W3RNConversationBridgeDelegate instance) {
    // Order follows the field declarations; if a provider throws, the fields before it have
    // already been replaced and those after it keep their earlier values.
    injectMApplication(instance, applicationProvider.get());
    injectMConversationCenter(instance, conversationCenterProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMUserCenter(instance, userCenterProvider.get());
    injectMConversationRepository(instance, conversationRepositoryProvider.get());
    injectMRNUtilityHelper(instance, rnUtilityHelperProvider.get());
    injectMSerializer(instance, serializerProvider.get());
  }

  /**
   * Writes the public application field; the other setters write package-private fields, so this
   * class must stay in the delegate's package.
   */
  public static void injectMApplication(W3RNConversationBridgeDelegate instance, Words2Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMConversationCenter(W3RNConversationBridgeDelegate instance, ConversationCenter mConversationCenter) {
    instance.conversationCenter = mConversationCenter;
  }

  public static void injectMExceptionLogger(W3RNConversationBridgeDelegate instance, ExceptionLogger mExceptionLogger) {
    instance.exceptionLogger = mExceptionLogger;
  }

  public static void injectMUserCenter(W3RNConversationBridgeDelegate instance, IUserCenter mUserCenter) {
    instance.userCenter = mUserCenter;
  }

  public static void injectMConversationRepository(W3RNConversationBridgeDelegate instance, ConversationRepository mConversationRepository) {
    instance.conversationRepository = mConversationRepository;
  }

  public static void injectMRNUtilityHelper(W3RNConversationBridgeDelegate instance, RNUtilityHelper mRNUtilityHelper) {
    // Sets the helper that converts the bridge's ReadableMap into the raw JSON object handed to
    // the serializer.
    instance.rnUtilityHelper = mRNUtilityHelper;
  }

  /**
   * The serializer set here is what handleJoinConversationWithZid uses to turn bridge JSON into a
   * Conversation.
   */
  public static void injectMSerializer(W3RNConversationBridgeDelegate instance, ISerializer mSerializer) {
    instance.serializer = mSerializer;
  }
}
