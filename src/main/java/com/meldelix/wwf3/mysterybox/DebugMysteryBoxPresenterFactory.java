/*
 * Builds a DebugMysteryBoxPresenter for a given MysteryBoxView. The constructor stores nine
 * providers without calling them. Each create() resolves all nine at that moment and passes them
 * in field order with the caller's view last, so every presenter gets whatever each provider
 * yields when it is created.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.usecase.ClaimClaimableItemUseCase;
import com.meldelix.wwf3.mysterybox.usecase.MysteryBoxFlowFinishedUseCase;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Makes DebugMysteryBoxPresenter objects: what the graph supplies comes from its providers at each
 * create(), the rest from the caller (the factory AutoFactory generates for it).
 */
public final class DebugMysteryBoxPresenterFactory {
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider;
  /**
   * The box type comes from the graph, not from the caller, so which type a presenter handles is
   * set by the binding, not by create().
   */
  private final Provider<MysteryBoxType> mysteryBoxTypeProvider;
  private final Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider;
  private final Provider<Integer> confirmationButtonTextOverrideResourceProvider;

  /**
   * Only stores the providers, so constructing the factory builds no mystery box collaborator.
   */
  @Inject
  public DebugMysteryBoxPresenterFactory(Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ClaimClaimableItemUseCase> claimClaimableItemUseCaseProvider, Provider<EconomyManager> economyManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> mysteryBoxTaxonomyHelperProvider, Provider<MysteryBoxType> mysteryBoxTypeProvider, Provider<MysteryBoxFlowFinishedUseCase> mysteryBoxFlowFinishedUseCaseProvider, @Named("confirmation_button_text_override_resource") Provider<Integer> confirmationButtonTextOverrideResourceProvider) {
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.claimClaimableItemUseCaseProvider = claimClaimableItemUseCaseProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.mysteryBoxTaxonomyHelperProvider = mysteryBoxTaxonomyHelperProvider;
    this.mysteryBoxTypeProvider = mysteryBoxTypeProvider;
    this.mysteryBoxFlowFinishedUseCaseProvider = mysteryBoxFlowFinishedUseCaseProvider;
    this.confirmationButtonTextOverrideResourceProvider = confirmationButtonTextOverrideResourceProvider;
  }

  /**
   * The view is forwarded unchecked as the last argument, after the nine resolved values in the
   * order the DebugMysteryBoxPresenter constructor expects. A new presenter comes back on every
   * call, and the Integer is read from its provider again each time.
   */
  public DebugMysteryBoxPresenter create(MysteryBoxView fragmentView) {
    return new DebugMysteryBoxPresenter(mysteryBoxManagerProvider.get(), claimClaimableItemUseCaseProvider.get(), economyManagerProvider.get(), exceptionLoggerProvider.get(), connectivityManagerProvider.get(), mysteryBoxTaxonomyHelperProvider.get(), mysteryBoxTypeProvider.get(), mysteryBoxFlowFinishedUseCaseProvider.get(), confirmationButtonTextOverrideResourceProvider.get(), fragmentView);
  }
}
