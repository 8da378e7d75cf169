/*
 * Dagger factory that builds GrantableMysteryBoxPresenterFactory from twelve providers. The
 * constructor asserts that each provider is non-null and stores it. get() passes all twelve
 * providers on unresolved, so each dependency, including the boxed int and boolean values, is
 * fetched only when the presenter factory builds a presenter. create() is the static entry point.
 * The parameter order in the constructor, in create() and in get() follows one sequence that must
 * match the GrantableMysteryBoxPresenterFactory constructor.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.dailydrip.usecase.DailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.GrantDailyDripMysteryBoxUseCase;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() returns a new GrantableMysteryBoxPresenterFactory on every call; nothing is cached here.
 */
public final class GrantableMysteryBoxPresenterFactory_Factory implements Factory<GrantableMysteryBoxPresenterFactory> {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the use case that grants the daily drip box when the box is clicked; the debug
   * presenter factory has no such provider.
   */
  private final Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider;

  /**
   * Supplies the box type the presenter is built for.
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;

  private final Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider;

  /**
   * Boxed because Provider needs a reference type; the presenter constructor takes this value as
   * an int named "confirmation_button_text_override_resource".
   */
  private final Provider<Integer> confirmationButtonTextResourceProvider;

  /**
   * Boxed for the same reason; it becomes the presenter's "is_daily_drip" flag, which decides
   * whether the daily drip flow is told when the box flow ends.
   */
  private final Provider<Boolean> isDailyDripProvider;

  /**
   * Supplies the use case that the presenter calls at the end of the flow when the daily drip flag
   * is set.
   */
  private final Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider;

  /**
   * Twelve providers in a fixed order; the two daily drip use case providers sit at positions
   * seven and twelve, so inserting or moving one parameter shifts every argument after it.
   */
  public GrantableMysteryBoxPresenterFactory_Factory(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isDailyDripProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider) {
    // Each assert checks its argument only with assertions enabled; with them off, a null provider
    // is kept and fails only when the presenter factory calls get() on it.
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
    assert grantDailyDripMysteryBoxUseCaseProvider != null;
    this.grantDailyDripMysteryBoxUseCaseProvider = grantDailyDripMysteryBoxUseCaseProvider;
    assert mysteryBoxTypeProvider != null;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    assert flowFinishedUseCaseProvider != null;
    this.flowFinishedUseCaseProvider = flowFinishedUseCaseProvider;
    assert confirmationButtonTextResourceProvider != null;
    this.confirmationButtonTextResourceProvider = confirmationButtonTextResourceProvider;
    assert isDailyDripProvider != null;
    this.isDailyDripProvider = isDailyDripProvider;
    assert dailyDripFlowFinishedUseCaseProvider != null;
    this.dailyDripFlowFinishedUseCaseProvider = dailyDripFlowFinishedUseCaseProvider;
  }

  /**
   * The providers are forwarded as they are, so building this presenter factory does not create
   * any presenter dependency.
   */
  @Override
  public GrantableMysteryBoxPresenterFactory get() {    return new GrantableMysteryBoxPresenterFactory(
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        grantDailyDripMysteryBoxUseCaseProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationButtonTextResourceProvider,
        isDailyDripProvider,
        dailyDripFlowFinishedUseCaseProvider);
  }

  /**
   * Returns the Factory interface, so callers rely only on get(); the method only wraps the
   * providers in a new instance.
   */
  public static Factory<GrantableMysteryBoxPresenterFactory> create(
      Provider<MysteryBoxManager> mysteryBoxManagerProvider,
      Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<GrantDailyDripMysteryBoxUseCase> grantDailyDripMysteryBoxUseCaseProvider,
      Provider<MysteryBoxType> mysteryBoxTypeProvider,
      Provider<MysteryBoxFlowFinishedUseCase> flowFinishedUseCaseProvider,
      Provider<Integer> confirmationButtonTextResourceProvider,
      Provider<Boolean> isDailyDripProvider,
      Provider<DailyDripFlowFinishedUseCase> dailyDripFlowFinishedUseCaseProvider) {
    // Passes the twelve providers straight to the constructor in the same order it received them.
    return new GrantableMysteryBoxPresenterFactory_Factory(
        mysteryBoxManagerProvider,
        claimClaimableItemUseCaseProvider,
        economyManagerProvider,
        exceptionLoggerProvider,
        connectivityManagerProvider,
        taxonomyHelperProvider,
        grantDailyDripMysteryBoxUseCaseProvider,
        mysteryBoxTypeProvider,
        flowFinishedUseCaseProvider,
        confirmationButtonTextResourceProvider,
        isDailyDripProvider,
        dailyDripFlowFinishedUseCaseProvider);
  }
}
