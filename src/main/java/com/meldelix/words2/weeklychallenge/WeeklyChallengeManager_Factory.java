/*
 * Dagger factory that builds a new WeeklyChallengeManager on each get from seven providers, passed
 * in the constructor's parameter order. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.weeklychallenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.ui.dialog.weeklychallenge.WeeklyChallengeDialogPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeeklyChallengeManager_Factory implements Factory<WeeklyChallengeManager> {
  /**
   * One provider per constructor parameter; each is read only when get runs.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<WeeklyChallengeDialogPresenterFactory>
      dialogPresenterFactoryProvider;

  /**
   * The Boolean is unboxed when passed to the constructor, so a provider that returns null makes
   * get throw.
   */
  private final Provider<Boolean> showAdsProvider;

  public WeeklyChallengeManager_Factory(
      Provider<Words2Application> appProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<Boolean> showAdsProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider is
    // stored as given and fails later in get.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert dialogPresenterFactoryProvider != null;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
    assert showAdsProvider != null;
    this.showAdsProvider = showAdsProvider;
  }

  @Override
  public WeeklyChallengeManager get() {
    return new WeeklyChallengeManager(
        appProvider.get(),
        challengeManagerProvider.get(),
        eosManagerProvider.get(),
        eventBusProvider.get(),
        economyManagerProvider.get(),
        dialogPresenterFactoryProvider.get(),
        showAdsProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and adds no checks of its own.
   */
  public static Factory<WeeklyChallengeManager> create(
      Provider<Words2Application> appProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<WeeklyChallengeDialogPresenterFactory> dialogPresenterFactoryProvider,
      Provider<Boolean> showAdsProvider) {
    return new WeeklyChallengeManager_Factory(
        appProvider,
        challengeManagerProvider,
        eosManagerProvider,
        eventBusProvider,
        economyManagerProvider,
        dialogPresenterFactoryProvider,
        showAdsProvider);
  }
}
