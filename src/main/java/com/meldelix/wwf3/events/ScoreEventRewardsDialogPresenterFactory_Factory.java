/*
 * Dagger factory for ScoreEventRewardsDialogPresenterFactory, the creator class AutoFactory names
 * after ScoreEventRewardsDialogPresenter. It holds one provider for each of that presenter
 * constructor's seven @Provided parameters, in the same order. On each get() it passes the
 * providers themselves, not their values, to a new creator. The presenter's own arguments,
 * presenterData and challengeController, are not held here and must be supplied when a presenter
 * is created.
 */
package com.meldelix.wwf3.events;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScoreEventRewardsDialogPresenterFactory_Factory
    implements Factory<ScoreEventRewardsDialogPresenterFactory> {
  /**
   * Feeds the navigatorFactory parameter of the presenter constructor.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory>
      claimableNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ScoreEventChallengeManager> challengeManagerProvider;

  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;

  /**
   * The flow-finished and box-opened use cases are distinct types, so their order cannot be
   * silently swapped the way two providers of the same type could.
   */
  private final Provider<OnMysteryBoxFlowFinishedUseCase>
      flowFinishedUseCaseProvider;

  private final Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public ScoreEventRewardsDialogPresenterFactory_Factory(
      Provider<ClaimableMysteryBoxNavigatorFactory>
          claimableNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    // These asserts reject null providers only when Java assertions are enabled.
    assert claimableNavigatorFactoryProvider != null;
    this.claimableNavigatorFactoryProvider = claimableNavigatorFactoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert soloSeriesRequestProviderProvider != null;
    this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
    assert flowFinishedUseCaseProvider != null;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    assert boxOpenedUseCaseProvider != null;
    this.boxOpenedUseCaseProvider = boxOpenedUseCaseProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  @Override
  public final ScoreEventRewardsDialogPresenterFactory get() {
    // A new creator is returned on each call, and no provider is resolved here. Resolution is
    // deferred to the point where the creator builds each presenter.
    return new ScoreEventRewardsDialogPresenterFactory(
        claimableNavigatorFactoryProvider,
        applicationProvider,
        challengeManagerProvider,
        soloSeriesRequestProviderProvider,
        flowFinishedUseCaseProvider,
        boxOpenedUseCaseProvider,
        imageLoaderManagerProvider);
  }

  /**
   * Takes the same seven providers, in the same order, as the constructor.
   */
  public static Factory<ScoreEventRewardsDialogPresenterFactory> create(
      Provider<ClaimableMysteryBoxNavigatorFactory>
          claimableNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider,
      Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<OnMysteryBoxOpenedUseCase> boxOpenedUseCaseProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new ScoreEventRewardsDialogPresenterFactory_Factory(
        claimableNavigatorFactoryProvider,
        applicationProvider,
        challengeManagerProvider,
        soloSeriesRequestProviderProvider,
        flowFinishedUseCaseProvider,
        boxOpenedUseCaseProvider,
        imageLoaderManagerProvider);
  }
}
