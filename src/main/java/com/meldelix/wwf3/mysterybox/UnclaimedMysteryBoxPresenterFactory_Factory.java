/*
 * Dagger factory for UnclaimedMysteryBoxPresenterFactory. Unlike
 * OnMysteryBoxOpenedUseCase_Factory, it never calls its providers. It passes the four provider
 * objects themselves into each new factory, so the dependencies are resolved later, once per
 * create call on that factory. Each get() returns a new factory instance, and no members injector
 * is involved.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.ui.drawer.RewardDrawerTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnclaimedMysteryBoxPresenterFactory_Factory implements Factory<UnclaimedMysteryBoxPresenterFactory> {
  private final Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;
  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  public UnclaimedMysteryBoxPresenterFactory_Factory(Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {  
    // These asserts take effect only when assertions are enabled; without them a null provider is
    // stored and surfaces when create dereferences it.
    assert navigatorFactoryProvider != null;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert flowFinishedUseCaseProvider != null;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final UnclaimedMysteryBoxPresenterFactory get() {
    return new UnclaimedMysteryBoxPresenterFactory(navigatorFactoryProvider, applicationProvider, flowFinishedUseCaseProvider, taxonomyHelperProvider);
  }

  /**
   * Static entry point that takes the same four providers in the same order as the constructor.
   */
  public static Factory<UnclaimedMysteryBoxPresenterFactory> create(Provider<ClaimableMysteryBoxNavigatorFactory> navigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<OnMysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider, Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider) {  
    return new UnclaimedMysteryBoxPresenterFactory_Factory(navigatorFactoryProvider, applicationProvider, flowFinishedUseCaseProvider, taxonomyHelperProvider);
  }
}
