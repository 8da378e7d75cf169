/*
 * Dagger factory for the FTUE popup receiver. It holds one provider for each constructor argument
 * and, on every get(), pulls a value from each and calls the receiver's constructor in its
 * declared parameter order. The receiver registers with the event bus inside its constructor, so
 * each get() can add another registered handler while the achievements UI is enabled. How often
 * get() is called therefore decides how many handlers end up registered.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.achievements.domain.SetHasSeenAchievementsListFtueUseCase;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so this can be supplied wherever a Provider of the receiver
 * is expected.
 */
public final class AchievementsListFTUEPopupReceiver_Factory implements Factory<AchievementsListFTUEPopupReceiver> {
  /**
   * Each provider is final and set once by the constructor; the field order mirrors the receiver's
   * constructor parameters.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider;

  private final Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider;

  private final Provider<AchievementsEOSConfig> eosConfigProvider;

  public AchievementsListFTUEPopupReceiver_Factory(Provider<Words2Application> applicationProvider,
                                                   Provider<AchievementsRepository> achievementsRepositoryProvider,
                                                   Provider<EventBus> eventBusProvider,
                                                   Provider<PopupManager> popupManagerProvider,
                                                   Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider,
                                                   Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider,
                                                   Provider<AchievementsEOSConfig> eosConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.setHasSeenUseCaseProvider = setHasSeenUseCaseProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public AchievementsListFTUEPopupReceiver get() {
    // Every argument has a distinct type, so passing them in the wrong order would not compile.
    // The providers are invoked left to right, so any work done to obtain a dependency happens in
    // this order.
    return new AchievementsListFTUEPopupReceiver(
        applicationProvider.get(), achievementsRepositoryProvider.get(), eventBusProvider.get(), popupManagerProvider.get(), setHasSeenUseCaseProvider.get(), navigatorFactoryProvider.get(), eosConfigProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory; no receiver is created
   * until get() is called.
   */
  public static Factory<AchievementsListFTUEPopupReceiver> create(
      Provider<Words2Application> applicationProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<SetHasSeenAchievementsListFtueUseCase> setHasSeenUseCaseProvider,
      Provider<AchievementsListFtueDialogNavigatorFactory> navigatorFactoryProvider,
      Provider<AchievementsEOSConfig> eosConfigProvider) {
    return new AchievementsListFTUEPopupReceiver_Factory(applicationProvider, achievementsRepositoryProvider, eventBusProvider, popupManagerProvider, setHasSeenUseCaseProvider, navigatorFactoryProvider, eosConfigProvider);
  }
}
