/*
 * Dagger factory for MysteryBoxPresenterFactory, the factory that AutoFactory generates from the
 * @AutoFactory presenter. It holds one Provider for each of the presenter's nine @Provided
 * constructor parameters and passes those Providers themselves, not values taken from them, into
 * each new MysteryBoxPresenterFactory. The view is not among them, because the caller supplies it
 * when creating a presenter. Instances come either from the constructor or from the static create
 * method, which is equivalent.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the component calls get() whenever it needs a
 * MysteryBoxPresenterFactory.
 */
public final class MysteryBoxPresenterFactory_Factory implements Factory<MysteryBoxPresenterFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Supplies the confirmation button text resource that the presenter receives as a primitive int.
   * Its Provider is boxed as Integer because generic type arguments cannot be primitives.
   */
  private final Provider<Integer> confirmationTextResourceProvider;

  public MysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationTextResourceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise each provider is
    // stored exactly as given.
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert claimItemUseCaseProvider != null;
    this.claimItemUseCaseProvider = claimItemUseCaseProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert mysteryBoxTypeProvider != null;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    assert flowFinishedUseCaseProvider != null;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    assert confirmationTextResourceProvider != null;
    this.confirmationTextResourceProvider = confirmationTextResourceProvider;
  }

  /**
   * Builds a new MysteryBoxPresenterFactory on every call and caches nothing, so each caller gets
   * its own instance sharing the same providers.
   */
  @Override
  public MysteryBoxPresenterFactory get() {
    return new MysteryBoxPresenterFactory(
        mysteryBoxManagerProvider,
        claimItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationTextResourceProvider);
  }

  /**
   * Does the same work as the constructor, with the arguments in the same order, and returns the
   * result typed as the Factory interface.
   */
  public static Factory<MysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationTextResourceProvider) {
    return new MysteryBoxPresenterFactory_Factory(
        mysteryBoxManagerProvider,
        claimItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationTextResourceProvider);
  }
}
