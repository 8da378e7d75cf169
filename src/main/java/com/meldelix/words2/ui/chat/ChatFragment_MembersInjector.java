/*
 * Dagger members injector that fills eleven fields of a ChatFragment from providers. The providers
 * are stored once through create or the constructor, and injectMembers calls get on each in turn
 * and assigns the result to the fragment's package-visible field, so what each injection receives
 * depends on each provider's own scoping. The static inject methods set one field at a time from a
 * provider handed in by the caller, bypassing the stored providers. The fragment's fields must be
 * injected before the fragment uses them; nothing here calls into the fragment.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.chat.domain.StickersManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    private final Provider<Words2Application> application;
    private final Provider<IChatCenter> chatCenter;
    private final Provider<ConversationCenter> conversationCenter;
    private final Provider<CreateGameAgainstUserNavigator> createGameNavigator;
    private final Provider<EventBus> eventBus;
    private final Provider<ExceptionLogger> exceptionLogger;
    private final Provider<Words2GameCenter> gameCenter;
    private final Provider<ILocalStorage> localStorage;
    private final Provider<Words2UXActivityNavigator> navigator;
    private final Provider<StickersManager> stickersManager;
    private final Provider<Words2UserCenter> userCenter;

    /**
     * Each assert only throws when JVM assertions are enabled; otherwise a null provider is stored
     * and fails later, at the matching get call in injectMembers.
     */
    public ChatFragment_MembersInjector(Provider<Words2UXActivityNavigator> navigatorProvider, Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IChatCenter> chatCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<StickersManager> stickersManagerProvider) {
        assert navigatorProvider != null;
        this.navigator = navigatorProvider;
        assert createGameNavigatorProvider != null;
        this.createGameNavigator = createGameNavigatorProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLogger = exceptionLoggerProvider;
        assert chatCenterProvider != null;
        this.chatCenter = chatCenterProvider;
        assert userCenterProvider != null;
        this.userCenter = userCenterProvider;
        assert localStorageProvider != null;
        this.localStorage = localStorageProvider;
        assert applicationProvider != null;
        this.application = applicationProvider;
        assert conversationCenterProvider != null;
        this.conversationCenter = conversationCenterProvider;
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert gameCenterProvider != null;
        this.gameCenter = gameCenterProvider;
        assert stickersManagerProvider != null;
        this.stickersManager = stickersManagerProvider;
    }

    /**
     * Factory equivalent to the constructor; arguments pass through in the same order, navigator
     * first and stickers manager last.
     */
    public static MembersInjector<ChatFragment> create(Provider<Words2UXActivityNavigator> navigatorProvider, Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<IChatCenter> chatCenterProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider, Provider<ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<StickersManager> stickersManagerProvider) {
        return new ChatFragment_MembersInjector(navigatorProvider, createGameNavigatorProvider, exceptionLoggerProvider, chatCenterProvider, userCenterProvider, localStorageProvider, applicationProvider, conversationCenterProvider, eventBusProvider, gameCenterProvider, stickersManagerProvider);
    }

    @Override
    public final void injectMembers(ChatFragment instance) {
        // A null fragment is rejected before any provider is touched, so no get call runs for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every get happens here at injection time, not when the injector is built; the assignment
        // order follows the constructor's parameter order.
        instance.activityNavigator = this.navigator.get();
        instance.createGameNavigator = this.createGameNavigator.get();
        instance.exceptionLogger = this.exceptionLogger.get();
        instance.chatCenter = this.chatCenter.get();
        instance.userCenter = this.userCenter.get();
        instance.localStorage = this.localStorage.get();
        instance.application = this.application.get();
        instance.conversationCenter = this.conversationCenter.get();
        instance.eventBus = this.eventBus.get();
        instance.gameCenter = this.gameCenter.get();
        instance.stickersManager = this.stickersManager.get();
    }

    /**
     * Sets only activityNavigator from the given provider; a null instance throws
     * NullPointerException at the field write.
     */
    public static void injectMWords2UXActivityNavigator(ChatFragment instance, Provider<Words2UXActivityNavigator> navigatorProvider) {
        instance.activityNavigator = navigatorProvider.get();
    }

    /**
     * Sets only createGameNavigator, from the caller's provider rather than the stored one.
     */
    public static void injectMCreateGameAgainstUserNavigator(ChatFragment instance, Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider) {
        instance.createGameNavigator = createGameNavigatorProvider.get();
    }

    /**
     * Sets only exceptionLogger, from the caller's provider rather than the stored one.
     */
    public static void injectMExceptionLogger(ChatFragment instance, Provider<ExceptionLogger> exceptionLoggerProvider) {
        instance.exceptionLogger = exceptionLoggerProvider.get();
    }

    /**
     * Sets only chatCenter, from the caller's provider rather than the stored one.
     */
    public static void injectMChatCenter(ChatFragment instance, Provider<IChatCenter> chatCenterProvider) {
        instance.chatCenter = chatCenterProvider.get();
    }

    /**
     * Sets only userCenter, from the caller's provider rather than the stored one.
     */
    public static void injectMUserCenter(ChatFragment instance, Provider<Words2UserCenter> userCenterProvider) {
        instance.userCenter = userCenterProvider.get();
    }

    /**
     * Sets only localStorage, from the caller's provider rather than the stored one.
     */
    public static void injectMLocalStorage(ChatFragment instance, Provider<ILocalStorage> localStorageProvider) {
        instance.localStorage = localStorageProvider.get();
    }

    /**
     * Sets only application, from the caller's provider rather than the stored one.
     */
    public static void injectMApplication(ChatFragment instance, Provider<Words2Application> applicationProvider) {
        instance.application = applicationProvider.get();
    }

    /**
     * Sets only conversationCenter, from the caller's provider rather than the stored one.
     */
    public static void injectMConversationCenter(ChatFragment instance, Provider<ConversationCenter> conversationCenterProvider) {
        instance.conversationCenter = conversationCenterProvider.get();
    }

    /**
     * Sets only eventBus, from the caller's provider rather than the stored one.
     */
    public static void injectMEventBus(ChatFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only gameCenter, from the caller's provider rather than the stored one.
     */
    public static void injectMGameCenter(ChatFragment instance, Provider<Words2GameCenter> gameCenterProvider) {
        instance.gameCenter = gameCenterProvider.get();
    }

    /**
     * Sets only stickersManager, from the caller's provider rather than the stored one.
     */
    public static void injectMStickersManager(ChatFragment instance, Provider<StickersManager> stickersManagerProvider) {
        instance.stickersManager = stickersManagerProvider.get();
    }
}
