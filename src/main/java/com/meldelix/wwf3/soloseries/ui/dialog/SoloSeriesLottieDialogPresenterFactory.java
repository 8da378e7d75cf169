/*
 * Builds the presenter behind a solo series dialog by mixing three values chosen per dialog with
 * nine injected dependencies. The caller supplies the dialog type, the event controller and the
 * mystery box navigator. The remaining values, such as the repository, server time and image
 * loader, come from providers resolved only at create() time. The constructor therefore holds only
 * providers, while everything tied to one dialog passes through create().
 */
package com.meldelix.wwf3.soloseries.ui.dialog;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;
import com.meldelix.wwf3.soloseries.ui.dialog.W3SoloSeriesDialogView.SoloSeriesDialogType;
import javax.inject.Inject;
import javax.inject.Provider;

public final class SoloSeriesLottieDialogPresenterFactory {
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider;
  private final Provider<SoloSeriesRequestProvider> requestProviderProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  /**
   * Only injected dependencies arrive here; the per-dialog values cannot be known when the factory
   * is built, so they wait for create().
   */
  @Inject
  public SoloSeriesLottieDialogPresenterFactory(Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<W3SoloSeriesRepository> soloSeriesRepositoryProvider, Provider<SoloSeriesRequestProvider> requestProviderProvider, Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.soloSeriesRepositoryProvider = soloSeriesRepositoryProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * The three caller arguments go first, followed by the nine provider values in field order. Each
   * call yields a new presenter, so one factory can serve dialogs of different types and with
   * different controllers.
   */
  public SoloSeriesLottieDialogPresenter create(SoloSeriesDialogType dialogType, W3SoloSeriesEventController eventController, ClaimableMysteryBoxNavigator mysteryBoxNavigator) {
    return new SoloSeriesLottieDialogPresenter(dialogType, eventController, mysteryBoxNavigator, taxonomyHelperProvider.get(), soloSeriesManagerProvider.get(), soloSeriesRepositoryProvider.get(), requestProviderProvider.get(), serverTimeProviderProvider.get(), imageLoaderManagerProvider.get(), flowFinishedUseCaseProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get());
  }
}
