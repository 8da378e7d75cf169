/*
 * Dagger child component that fills a ChatFragment's fields. The constructor keeps the parent
 * DaggerWords2DxComponent and the ChatDxModule and stores five Providers for parent bindings.
 * inject passes those, plus Providers it creates on the spot, to ChatFragment_MembersInjector.
 * Most Providers are lambdas that look the object up only when get is called, so the parent and
 * module must stay usable for as long as the fragment calls them. The game center comes from the
 * Words3 graph returned by W3ComponentProvider.get, not from the parent.
 */
package com.meldelix.wwf2.free;

/**
 * Child graph of DaggerWords2DxComponent for ChatDxComponent: bindings come from its module, then from the
 * parent graph's provide methods, then from the factories of the classes themselves.
 */
public final class ChatComponentImpl implements com.meldelix.words2.ui.chat.ChatDxComponent {
  private final com.meldelix.words2.DaggerWords2DxComponent parent;
  private final com.meldelix.words2.ui.chat.ChatDxModule module;
  private javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter> words2UserCenterProvider;
  private javax.inject.Provider<com.meldelix.words2.Words2Application> words2ApplicationProvider;
  private javax.inject.Provider<com.meldelix.words2.conversation.domain.ConversationCenter> conversationCenterProvider;
  private javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager> gameVersionManagerProvider;
  private javax.inject.Provider<com.meldelix.words2.chat.domain.StickersManager> stickersManagerProvider;

  public ChatComponentImpl(com.meldelix.words2.DaggerWords2DxComponent parent, com.meldelix.words2.ui.chat.ChatDxModule module, byte b) {
    this.parent = parent;
    this.module = module;
    this.words2UserCenterProvider = (javax.inject.Provider<com.meldelix.words2.user.domain.Words2UserCenter>) () -> parent.provideUserCenter();
    // Unlike its neighbours, this Provider is taken ready-made from a static accessor on the
    // parent rather than wrapped in a lambda here.
    this.words2ApplicationProvider = (javax.inject.Provider<com.meldelix.words2.Words2Application>) com.meldelix.words2.DaggerWords2DxComponent.words2ApplicationProvider(parent);
    this.conversationCenterProvider = (javax.inject.Provider<com.meldelix.words2.conversation.domain.ConversationCenter>) () -> parent.provideConversationCenter();
    this.gameVersionManagerProvider = (javax.inject.Provider<com.meldelix.wfframework.appmodel.game.IGameVersionManager>) () -> parent.provideGameVersionManager();
    this.stickersManagerProvider = (javax.inject.Provider<com.meldelix.words2.chat.domain.StickersManager>) () -> parent.provideStickersManager();
  }

  @Override
  public void inject(com.meldelix.words2.ui.chat.ChatFragment target) {
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMUserCenter(target, words2UserCenterProvider);
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMApplication(target, words2ApplicationProvider);
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMConversationCenter(target, conversationCenterProvider);
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMStickersManager(target, stickersManagerProvider);
    // module.provideActivity runs on every get, so each get builds a new navigator for the
    // activity the module holds at that moment.
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMWords2UXActivityNavigator(target, () -> new com.meldelix.words2.Words2UXActivityNavigator(module.provideActivity()));
    // Fetches the navigator factory from the parent and creates a navigator for the module's
    // activity, again anew on every get.
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMCreateGameAgainstUserNavigator(target, () -> com.meldelix.words2.DaggerWords2DxComponent.createCreateGameAgainstUserNavigatorFactory(parent).create(module.provideActivity()));
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMExceptionLogger(target, () -> parent.provideExceptionLogger());
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMChatCenter(target, () -> parent.provideChatCenter());
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMLocalStorage(target, () -> parent.provideLocalStorage());
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMEventBus(target, () -> parent.provideEventBus());
    // The cast to DaggerWords3DxComponent runs on each get; if W3ComponentProvider holds another
    // component type, ClassCastException is thrown then, not during inject.
    com.meldelix.words2.ui.chat.ChatFragment_MembersInjector.injectMGameCenter(target, () -> ((com.meldelix.wwf3.DaggerWords3DxComponent) com.meldelix.wwf3.W3ComponentProvider.get()).provideWords2GameCenter());
  }

}
