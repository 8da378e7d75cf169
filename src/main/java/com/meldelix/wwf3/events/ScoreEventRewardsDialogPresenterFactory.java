/*
 * Builds ScoreEventRewardsDialogPresenter instances by joining two per-call values, the presenter
 * data and the challenge controller, with seven injected collaborators. The collaborators are held
 * as Providers, so nothing is resolved when the factory is injected; each create() resolves them
 * at that moment. The argument order in create() has to follow the presenter constructor, because
 * the factory passes values purely by position.
 */
package com.meldelix.wwf3.events;

import com.meldelix.wfframework.challenge.datamodel.ChallengeIntervalRewardState;
import com.meldelix.wfframework.datamodel.ClaimableItem$ClaimType;
import com.meldelix.wfframework.datamodel.ClaimableItem;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeController;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeDialogData;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.eventchallenge.ScoreEventChallengePresenterData;
import com.meldelix.words2.eventchallenge.ScoreEventRewardsDialogType;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.DialogCloseRunnable;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorData;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;
import com.meldelix.wwf3.mysterybox.OnMysteryBoxOpenedUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.soloseries.SoloSeriesRequestProvider;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes ScoreEventRewardsDialogPresenter objects: what the graph supplies comes from its providers at each
 * create(), the rest from the caller (the factory AutoFactory generates for it).
 */
public final class ScoreEventRewardsDialogPresenterFactory {
  /**
   * Every provider here is called once per create(). Unscoped bindings therefore give each
   * presenter its own instance, while scoped ones are shared across presenters.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
  /**
   * The application type imported here is the words2 one; GameNotificationManager_Factory uses the
   * wwf3 Words2Application, so the two are not interchangeable.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ScoreEventChallengeManager> challengeManagerProvider;
  private final Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> useCaseBoxFlowFinishedProvider;
  private final Provider<OnMysteryBoxOpenedUseCase> claimCompletedUseCaseProvider;
  /**
   * This ImageLoaderManager is the words2 type from the import, not the wwf3 imageloader type used
   * by GameNotificationManager_Factory.
   */
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  /**
   * Only stores the providers; no collaborator is built until create() runs, so the factory can be
   * injected before its collaborators can be made.
   */
  @Inject
  public ScoreEventRewardsDialogPresenterFactory(Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ScoreEventChallengeManager> challengeManagerProvider, Provider<SoloSeriesRequestProvider> soloSeriesRequestProviderProvider, Provider<OnMysteryBoxFlowFinishedUseCase> useCaseBoxFlowFinishedProvider, Provider<OnMysteryBoxOpenedUseCase> claimCompletedUseCaseProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.challengeManagerProvider = challengeManagerProvider;
    this.soloSeriesRequestProviderProvider = soloSeriesRequestProviderProvider;
    this.useCaseBoxFlowFinishedProvider = useCaseBoxFlowFinishedProvider;
    this.claimCompletedUseCaseProvider = claimCompletedUseCaseProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  /**
   * presenterData and challengeController are passed straight through without checks; a null
   * reaches the presenter as is.
   */
  public ScoreEventRewardsDialogPresenter create(ScoreEventChallengePresenterData presenterData, ScoreEventChallengeController challengeController) {
    // Order matters: the two caller values come first, then navigator factory, application,
    // challenge manager, solo series request provider, flow-finished use case, box-opened use case
    // and image loader.
    return new ScoreEventRewardsDialogPresenter(presenterData, challengeController, navigatorFactoryProvider.get(), applicationProvider.get(), challengeManagerProvider.get(), soloSeriesRequestProviderProvider.get(), useCaseBoxFlowFinishedProvider.get(), claimCompletedUseCaseProvider.get(), imageLoaderManagerProvider.get());
  }
}
