/*
 * Dagger factory that builds a DebugMysteryBoxPresenterFactory from nine providers. The
 * constructor stores each provider after an assert that it is non-null. get() hands the Provider
 * objects themselves to the presenter factory rather than calling get() on them, so no dependency
 * is resolved when this factory runs. create() is the static entry point that wires the same nine
 * providers into a new instance.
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
 * Built once per binding by create(); every call to get() returns a new
 * DebugMysteryBoxPresenterFactory, because no instance is cached here.
 */
public final class DebugMysteryBoxPresenterFactory_Factory implements Factory<DebugMysteryBoxPresenterFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Boxed as Integer because Provider needs a reference type; it supplies the resource id for the
   * confirmation button text.
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  /**
   * Parameter order matters: it must match the order get() passes on to the
   * DebugMysteryBoxPresenterFactory constructor, since several parameters share no type that would
   * catch a swap.
   */
  public DebugMysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider) {
    // Java asserts run only when assertions are enabled (-ea); with them off, a null provider is
    // stored as is and fails only when something uses it.
    assert mysteryBoxManagerProvider != null;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    assert claimClaimableItemUseCaseProvider != null;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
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
    assert confirmationButtonTextResourceProvider != null;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
  }

  /**
   * The providers are forwarded unresolved, so the presenter factory decides when each dependency
   * is fetched and can get a fresh value each time.
   */
  @Override
  public DebugMysteryBoxPresenterFactory get() {    return new DebugMysteryBoxPresenterFactory(
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationButtonTextResourceProvider);
  }

  /**
   * Returns the interface type Factory, so callers depend only on get() and not on this class.
   */
  public static Factory<DebugMysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider) {
    return new DebugMysteryBoxPresenterFactory_Factory(
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationButtonTextResourceProvider);
  }
}
