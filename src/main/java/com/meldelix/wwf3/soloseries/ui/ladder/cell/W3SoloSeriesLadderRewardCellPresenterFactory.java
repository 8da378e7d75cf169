/*
 * Builds one presenter per reward cell of the ladder. The caller passes that cell's view model.
 * Six dependencies come from providers: both state managers, the repository, the mystery box
 * preview navigator, the mystery box taxonomy helper and the toybox event bus.
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.preview.MysteryBoxPreviewNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import javax.inject.Inject;
import javax.inject.Provider;

public final class W3SoloSeriesLadderRewardCellPresenterFactory {
  private final Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider;
  private final Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<MysteryBoxPreviewNavigator> mysteryBoxPreviewNavigatorProvider;
  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the six providers; they are resolved later, on each create() call.
   */
  @Inject
  public W3SoloSeriesLadderRewardCellPresenterFactory(Provider<SoloSeriesStateManager> soloSeriesStateManagerProvider, Provider<SoloSeriesUIStateManager> soloSeriesUIStateManagerProvider, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<MysteryBoxPreviewNavigator> mysteryBoxPreviewNavigatorProvider, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider, Provider<EventBus> eventBusProvider) {
    this.soloSeriesStateManagerProvider = soloSeriesStateManagerProvider;
    this.soloSeriesUIStateManagerProvider = soloSeriesUIStateManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mysteryBoxPreviewNavigatorProvider = mysteryBoxPreviewNavigatorProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * The cell view model is passed last, after the provider values in field order. Each call gives
   * the cell a new presenter.
   */
  public W3SoloSeriesLadderRewardCellPresenter create(W3SoloSeriesLadderRewardCellViewModel cellViewModel) {
    return new W3SoloSeriesLadderRewardCellPresenter(soloSeriesStateManagerProvider.get(), soloSeriesUIStateManagerProvider.get(), repositoryProvider.get(), mysteryBoxPreviewNavigatorProvider.get(), mysteryBoxTaxonomyHelperProvider.get(), eventBusProvider.get(), cellViewModel);
  }
}
