/*
 * Injectable factory that builds one UnclaimedMysteryBoxPresenter for each list of claimable ids.
 * It holds providers rather than instances and calls each provider once per create. Every
 * presenter therefore receives whatever the providers yield at that moment, and only the id list
 * varies between calls.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory {
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  @Inject
  public UnclaimedMysteryBoxPresenterFactory(Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider,
                                             Provider<Words2Application> applicationProvider,
                                             Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
                                             Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Providers are read in the order of the presenter constructor's parameters. The list is passed
   * by reference, not copied, and its size at this moment becomes the presenter's displayed count.
   */
  public final UnclaimedMysteryBoxPresenter create(List<Long> claimableIds) {
    return new UnclaimedMysteryBoxPresenter(
        navigatorFactoryProvider.get(),
        applicationProvider.get(),
        flowFinishedUseCaseProvider.get(),
        taxonomyHelperProvider.get(),
        claimableIds
    );
  }
}
