/*
 * Builds W3DailyDripManager objects for Dagger from seven stored Provider instances, one for each
 * of the manager's constructor parameters. The constructor and the static create method only store
 * the providers, so nothing is resolved until get() runs. Each get() call asks every provider for
 * a value once and constructs a new manager from those values. Any sharing of the manager
 * therefore has to come from whatever wraps this factory.
 */
package com.meldelix.wwf3.dailydrip;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.dailydrip.DailyDripRepository;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.dailydrip.usecase.GetDailyDripRewardDrawerSectionUseCaseFactory;
import com.meldelix.wwf3.mysterybox.MysteryBoxManager;
import com.meldelix.wwf3.ui.drawer.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3DailyDripManager_Factory implements Factory<W3DailyDripManager> {
  /**
   * Providers are kept instead of resolved objects, so each dependency is looked up only when a
   * manager is actually built.
   */
  private final Provider<DailyDripRepository> repositoryProvider;
  private final Provider<W3DailyDripEosConfig> eosConfigProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;
  private final Provider<GetDailyDripRewardDrawerSectionUseCaseFactory>
      rewardDrawerSectionUseCaseFactoryProvider;

  public W3DailyDripManager_Factory(
      Provider<DailyDripRepository> repositoryProvider,
      Provider<W3DailyDripEosConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<GetDailyDripRewardDrawerSectionUseCaseFactory>
          rewardDrawerSectionUseCaseFactoryProvider) {
    // These asserts act only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored silently, and the failure appears later as a NullPointerException inside get().
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert rewardDrawerManagerProvider != null;
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    assert rewardDrawerSectionUseCaseFactoryProvider != null;
    this.rewardDrawerSectionUseCaseFactoryProvider = rewardDrawerSectionUseCaseFactoryProvider;
  }

  @Override
  public W3DailyDripManager get() {
    // The providers are called left to right, repository first, so any side effects of producing
    // dependencies happen in that order. Unscoped dependencies are produced anew for each manager.
    return new W3DailyDripManager(
        repositoryProvider.get(),
        eosConfigProvider.get(),
        popupManagerProvider.get(),
        mysteryBoxManagerProvider.get(),
        eventBusProvider.get(),
        rewardDrawerManagerProvider.get(),
        rewardDrawerSectionUseCaseFactoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but typed as Factory<W3DailyDripManager> so callers
   * depend only on the interface.
   */
  public static Factory<W3DailyDripManager> create(
      Provider<DailyDripRepository> repositoryProvider,
      Provider<W3DailyDripEosConfig> eosConfigProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RewardDrawerManager> rewardDrawerManagerProvider,
      Provider<GetDailyDripRewardDrawerSectionUseCaseFactory>
          rewardDrawerSectionUseCaseFactoryProvider) {
    return new W3DailyDripManager_Factory(
        repositoryProvider,
        eosConfigProvider,
        popupManagerProvider,
        mysteryBoxManagerProvider,
        eventBusProvider,
        rewardDrawerManagerProvider,
        rewardDrawerSectionUseCaseFactoryProvider);
  }
}
