/*
 * Supplies W3SoloSeriesLadderRewardCellPresenterFactory instances to Dagger. The six providers are
 * captured once, either by the constructor or through create. Every get call then builds a fresh
 * presenter factory from them, so this class never hands out a shared instance. The providers are
 * passed on as providers, not as values read from them, which leaves the timing of each lookup to
 * the presenter factory.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellPresenterFactory_Factory implements Factory<W3SoloSeriesLadderRewardCellPresenterFactory> {
  /**
   * Each field holds one provider for the lifetime of this object, and none is read until get
   * runs.
   */
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;

  private final Provider<W3SoloSeriesRepository> repositoryProvider;

  private final Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  public W3SoloSeriesLadderRewardCellPresenterFactory_Factory(Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider) {  
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, when it is used.
    assert soloSeriesStateManagerProvider != null;
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    assert soloSeriesUIStateManagerProvider != null;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert previewNavigatorProvider != null;
    this.previewNavigatorProvider = previewNavigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W3SoloSeriesLadderRewardCellPresenterFactory get() {  
    // Argument order must match the presenter factory's constructor: state manager, UI state
    // manager, repository, preview navigator, taxonomy helper, event bus.
    return new W3SoloSeriesLadderRewardCellPresenterFactory(soloSeriesStateManagerProvider, soloSeriesUIStateManagerProvider, repositoryProvider, previewNavigatorProvider, taxonomyHelperProvider, eventBusProvider);
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as the Factory
   * interface.
   */
  public static Factory<W3SoloSeriesLadderRewardCellPresenterFactory> create(Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<MysteryBoxPreviewNavigator> previewNavigatorProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<EventBus> eventBusProvider) {  
    return new W3SoloSeriesLadderRewardCellPresenterFactory_Factory(soloSeriesStateManagerProvider, soloSeriesUIStateManagerProvider, repositoryProvider, previewNavigatorProvider, taxonomyHelperProvider, eventBusProvider);
  }
}
